// Stand-in for ToxicBakery's view-pager-transforms DefaultTransformer (Maven serves it only built on the old support library).
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The plain slide: every page is drawn where the pager puts it, with no scale, turn or fade. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setAlpha(1f);
    }
}
