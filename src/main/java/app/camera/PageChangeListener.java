package app.camera;

import androidx.viewpager.widget.ViewPager;

/**
 * Page-change listener whose three callbacks are all empty, so page scrolls, selections and state
 * changes trigger no further action.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
