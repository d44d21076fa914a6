/*
 * Plain holder for a RelativeLayout root, an AppCompatButton, a ViewPager and a WormDotsIndicator.
 * The public constructor is the only way to build it here, so the caller must find all four views
 * itself and pass them in; the fields are final and never reassigned.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  public OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton nextButton,
      @NonNull ViewPager viewPager, @NonNull WormDotsIndicator dotsIndicator) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
  }

}
