/*
 * Shows a newly loaded native ad in FirstActivity's layout. When the ad arrives, the listener
 * stores the binding's TemplateView as the activity's nativeAdView and hides the placeholder text.
 * It then shows the template and the bottom divider line, sets adLoaded and gives the ad to the
 * template. If the activity's binding is not set yet, the listener throws an
 * uninitialized-property exception naming binding and touches no views.
 */
package app.ui.listeners2;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final FirstActivity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FirstActivity firstActivity = this.activity;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        if (firstActivity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TemplateView templateView = firstActivity.binding.myTemplate;
        Intrinsics.checkNotNullExpressionValue(templateView, "binding.myTemplate");
        Intrinsics.checkNotNullParameter(templateView, "<set-?>");
        // Assigned before the getNativeAdView calls below, so they return this same template.
        firstActivity.nativeAdView = templateView;
        if (firstActivity.binding != null) {
            TextView textView = firstActivity.binding.adPlaceText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.adPlaceText");
            textView.setVisibility(View.GONE);
            firstActivity.getNativeAdView().setVisibility(View.VISIBLE);
            if (firstActivity.binding != null) {
                firstActivity.binding.botHorLine.setVisibility(View.VISIBLE);
                firstActivity.adLoaded = true;
                firstActivity.getNativeAdView().setNativeAd(nativeAd);
                Log.i("moreFrag", "loadAdmobNative Native Loaded ");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public NativeAdLoadedListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
