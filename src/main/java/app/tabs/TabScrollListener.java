package app.tabs;

import android.view.ViewTreeObserver;

import com.astuetz.PagerSlidingTabStrip;

/** Listener that will be called when the global layout state or the visibility of views within the view tree changes.
 * 레이아웃 상태 또는 뷰 트리 내 뷰의 가시성이 변경될 때 호출될 리스너입니다. */
public class TabScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PagerSlidingTabStrip strip;

    public TabScrollListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    /** Callback method to be invoked when the global layout state or the visibility of views within the view tree changes.
     * 레이아웃 상태 또는 뷰 트리 내 뷰의 가시성이 변경될 때 호출될 콜백 메서드입니다. */
    @Override
    public void onGlobalLayout() {

        // Removing the listener first makes this run only once, after the first layout pass. Later
        // layouts do not repeat it.
        strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        strip.currentPosition = strip.pager.getCurrentItem();
        strip.scrollToChild(strip.currentPosition, 0);
    }
}
