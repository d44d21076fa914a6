/*
 * Exposes a PagerSlidingTabStrip and a ViewPager, both given to the constructor and kept in final
 * fields. No view lookup happens here.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

public final class TabsPagerBinding {
  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager pager;

  public TabsPagerBinding(@NonNull LinearLayout rootView, @NonNull PagerSlidingTabStrip tabs,
      @NonNull ViewPager pager) {
    this.tabs = tabs;
    this.pager = pager;
  }
}
