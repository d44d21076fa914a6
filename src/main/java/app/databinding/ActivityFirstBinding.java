/*
 * Holds typed references to the views of the activity_first layout. inflate builds the view tree,
 * looks up each required id in turn and passes the results to the constructor. The first id it
 * does not find ends the call with a NullPointerException that names that id. The root must be a
 * DrawerLayout. The included premium section is checked through PremiumPlansBinding.bind within
 * the same call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.navigation.NavigationView;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class ActivityFirstBinding {
  /**
   * The inflated root. inflate passes this same object as drawerLayout, so both fields refer to
   * one view.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final TextView adPlaceText;

  @NonNull
  public final View botHorLine;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton hamIcon;

  @NonNull
  public final ImageView keyGuideImg;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final ImageView premiumImg;

  /**
   * Nested binding over the included premium section, built by PremiumPlansBinding.bind from the
   * view with id premiumLayout.
   */
  @NonNull
  public final PremiumPlansBinding premiumLayout;

  @NonNull
  public final ImageButton privacy;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Assigns only the arguments that have a matching field. The other views are still accepted so
   * that inflate can require them to exist, but they are not kept.
   */
  public ActivityFirstBinding(@NonNull DrawerLayout rootView, @NonNull TextView adPlaceText,
      @NonNull View botHorLine, @NonNull DrawerLayout drawerLayout, @NonNull TextView faceText,
      @NonNull ImageButton hamIcon, @NonNull ImageView keyGuideImg,
      @NonNull TemplateView myTemplate, @NonNull LinearLayout nativeSmallLin,
      @NonNull NavigationView navView, @NonNull ImageView premiumImg,
      @NonNull PremiumPlansBinding premiumLayout, @NonNull ImageButton privacy,
      @NonNull TextView sponsoredText, @NonNull PagerSlidingTabStrip tabs,
      @NonNull RelativeLayout topRel, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.adPlaceText = adPlaceText;
    this.botHorLine = botHorLine;
    this.drawerLayout = drawerLayout;
    this.hamIcon = hamIcon;
    this.keyGuideImg = keyGuideImg;
    this.myTemplate = myTemplate;
    this.premiumImg = premiumImg;
    this.premiumLayout = premiumLayout;
    this.privacy = privacy;
    this.tabs = tabs;
    this.vpPager = vpPager;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is unattached and the root's
    // layout_ attributes are not applied against any parent. The caller must place rootView
    // itself, for example by making it the content view.
    View rootView = inflater.inflate(R.layout.activity_first, null, false);
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the labeled block with break and skips the return. Control then falls
    // to the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.adPlaceText;
      TextView adPlaceText = rootView.findViewById(id);
      if (adPlaceText == null) {
        break missingId;
      }

      id = R.id.botHorLine;
      View botHorLine = rootView.findViewById(id);
      if (botHorLine == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is cast. A layout whose root is not a
      // DrawerLayout therefore fails with ClassCastException rather than with the missing-view
      // message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.faceText;
      TextView faceText = rootView.findViewById(id);
      if (faceText == null) {
        break missingId;
      }

      id = R.id.hamIcon;
      ImageButton hamIcon = rootView.findViewById(id);
      if (hamIcon == null) {
        break missingId;
      }

      id = R.id.keyGuideImg;
      ImageView keyGuideImg = rootView.findViewById(id);
      if (keyGuideImg == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.nativeSmallLin;
      LinearLayout nativeSmallLin = rootView.findViewById(id);
      if (nativeSmallLin == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImg = rootView.findViewById(id);
      if (premiumImg == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      View premiumLayout = rootView.findViewById(id);
      if (premiumLayout == null) {
        break missingId;
      }
      // bind runs before privacy and the later ids are checked. If a view inside the premium
      // section and privacy are both absent, the exception names the nested one.
      PremiumPlansBinding premiumPlansBinding = PremiumPlansBinding.bind(premiumLayout);

      id = R.id.privacy;
      ImageButton privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sponsoredText;
      TextView sponsoredText = rootView.findViewById(id);
      if (sponsoredText == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.topRel;
      RelativeLayout topRel = rootView.findViewById(id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityFirstBinding((DrawerLayout) rootView, adPlaceText, botHorLine, drawerLayout,
          faceText, hamIcon, keyGuideImg, myTemplate, nativeSmallLin, navView, premiumImg,
          premiumPlansBinding, privacy, sponsoredText, tabs, topRel, vpPager);
    }
    // getResourceName returns the full name in the form package:id/entry, so a missing hamIcon
    // yields a message ending in id/hamIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
