/*
 * Holds typed references to the views of a premium plans section whose root is a ScrollView.
 * Unlike the inflating bindings, bind takes a view tree that already exists, such as the one
 * ActivityFirstBinding finds under premiumLayout, and checks 27 ids in a fixed order. The first
 * absent id ends the call with a NullPointerException that names it. A root that is not a
 * ScrollView fails with ClassCastException where the root is cast. The constructor keeps 18 of the
 * views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class PremiumPlansBinding {
  @NonNull
  public final TextView continueClick;

  /**
   * Filled from the view with id mYRel, not from an id named mainRel. Renaming either side must
   * keep this pairing in bind.
   */
  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final TextView manageSubsText;

  @NonNull
  public final LinearLayout month1Lin;

  @NonNull
  public final TextView month1MainHead;

  @NonNull
  public final LinearLayout month3Lin;

  @NonNull
  public final TextView month3MainHead;

  @NonNull
  public final TextView monthPriceText;

  @NonNull
  public final TextView moreSubsClick;

  @NonNull
  public final ImageView premiumBack;

  /**
   * This is the root view itself, not a looked-up child. bind casts the view it was given to
   * ScrollView and passes it here.
   */
  @NonNull
  public final ScrollView rootScroll;

  @NonNull
  public final TextView privacyPremium;

  @NonNull
  public final TextView weekPriceText;

  @NonNull
  public final LinearLayout weeklyLin;

  @NonNull
  public final TextView weeklyMainHead;

  @NonNull
  public final LinearLayout year1Lin;

  @NonNull
  public final TextView yearPriceText;

  @NonNull
  public final TextView yearlyMainHead;

  /**
   * Takes 29 views by position, many of them TextView or LinearLayout, so a swapped pair of
   * same-typed arguments still compiles. bind passes the root both as rootView and as rootScroll.
   */
  public PremiumPlansBinding(@NonNull ScrollView rootView, @NonNull TextView appNameText,
      @NonNull TextView continueClick, @NonNull RelativeLayout mainRel,
      @NonNull TextView manageSubsText, @NonNull LinearLayout month1Lin,
      @NonNull TextView month1MainHead, @NonNull LinearLayout month3Lin,
      @NonNull TextView month3MainHead, @NonNull TextView monthPriceText,
      @NonNull TextView moreSubsClick, @NonNull ImageView premiumBack,
      @NonNull ScrollView rootScroll, @NonNull TextView premiumText,
      @NonNull TextView privacyPremium, @NonNull ImageView robotImage,
      @NonNull LinearLayout secBenefit, @NonNull TextView subTermsDes,
      @NonNull TextView subTermsText, @NonNull LinearLayout thirdBenefit,
      @NonNull TextView tokenNote, @NonNull RelativeLayout topRel,
      @NonNull LinearLayout weekMonthLin, @NonNull TextView weekPriceText,
      @NonNull LinearLayout weeklyLin, @NonNull TextView weeklyMainHead,
      @NonNull LinearLayout year1Lin, @NonNull TextView yearPriceText,
      @NonNull TextView yearlyMainHead) {
    this.continueClick = continueClick;
    this.mainRel = mainRel;
    this.manageSubsText = manageSubsText;
    this.month1Lin = month1Lin;
    this.month1MainHead = month1MainHead;
    this.month3Lin = month3Lin;
    this.month3MainHead = month3MainHead;
    this.monthPriceText = monthPriceText;
    this.moreSubsClick = moreSubsClick;
    this.premiumBack = premiumBack;
    this.rootScroll = rootScroll;
    this.privacyPremium = privacyPremium;
    this.weekPriceText = weekPriceText;
    this.weeklyLin = weeklyLin;
    this.weeklyMainHead = weeklyMainHead;
    this.year1Lin = year1Lin;
    this.yearPriceText = yearPriceText;
    this.yearlyMainHead = yearlyMainHead;
  }

  /**
   * No inflation happens here because the caller supplies the tree. All lookups search only from
   * rootView downward, so ids that also occur in an enclosing layout, such as topRel, resolve to
   * the views inside this section. Within that subtree, the first match found wins if an id
   * repeats.
   */
  @NonNull
  public static PremiumPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break leaves the block before the return, so the throw below runs with id set to the lookup
    // that just came back null.
    missingId: {
      id = R.id.appNameText;
      // Must be present even though no field keeps it. The same holds for premiumText, robotImage,
      // secBenefit, subTermsDes, subTermsText, thirdBenefit, tokenNote, topRel and weekMonthLin.
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.continueClick;
      TextView continueClick = rootView.findViewById(id);
      if (continueClick == null) {
        break missingId;
      }

      id = R.id.mYRel;
      RelativeLayout mainRel = rootView.findViewById(id);
      if (mainRel == null) {
        break missingId;
      }

      id = R.id.manageSubsText;
      TextView manageSubsText = rootView.findViewById(id);
      if (manageSubsText == null) {
        break missingId;
      }

      id = R.id.month1Lin;
      LinearLayout month1Lin = rootView.findViewById(id);
      if (month1Lin == null) {
        break missingId;
      }

      id = R.id.month1MainHead;
      TextView month1MainHead = rootView.findViewById(id);
      if (month1MainHead == null) {
        break missingId;
      }

      id = R.id.month3Lin;
      LinearLayout month3Lin = rootView.findViewById(id);
      if (month3Lin == null) {
        break missingId;
      }

      id = R.id.month3MainHead;
      TextView month3MainHead = rootView.findViewById(id);
      if (month3MainHead == null) {
        break missingId;
      }

      id = R.id.monthPriceText;
      TextView monthPriceText = rootView.findViewById(id);
      if (monthPriceText == null) {
        break missingId;
      }

      id = R.id.moreSubsClick;
      TextView moreSubsClick = rootView.findViewById(id);
      if (moreSubsClick == null) {
        break missingId;
      }

      id = R.id.premiumBack;
      ImageView premiumBack = rootView.findViewById(id);
      if (premiumBack == null) {
        break missingId;
      }

      // Placed between premiumBack and premiumText. A non-ScrollView root therefore throws
      // ClassCastException only after the first eleven ids are found. If one of those eleven is
      // missing, the missing-view message comes first.
      ScrollView rootScroll = (ScrollView) rootView;

      id = R.id.premiumText;
      TextView premiumText = rootView.findViewById(id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.privacyPremium;
      TextView privacyPremium = rootView.findViewById(id);
      if (privacyPremium == null) {
        break missingId;
      }

      id = R.id.robotImage;
      ImageView robotImage = rootView.findViewById(id);
      if (robotImage == null) {
        break missingId;
      }

      id = R.id.secBenefit;
      LinearLayout secBenefit = rootView.findViewById(id);
      if (secBenefit == null) {
        break missingId;
      }

      id = R.id.subTermsDes;
      TextView subTermsDes = rootView.findViewById(id);
      if (subTermsDes == null) {
        break missingId;
      }

      id = R.id.subTermsText;
      TextView subTermsText = rootView.findViewById(id);
      if (subTermsText == null) {
        break missingId;
      }

      id = R.id.thirdBenefit;
      LinearLayout thirdBenefit = rootView.findViewById(id);
      if (thirdBenefit == null) {
        break missingId;
      }

      id = R.id.tokenNote;
      TextView tokenNote = rootView.findViewById(id);
      if (tokenNote == null) {
        break missingId;
      }

      id = R.id.topRel;
      RelativeLayout topRel = rootView.findViewById(id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.weekMonthLin;
      LinearLayout weekMonthLin = rootView.findViewById(id);
      if (weekMonthLin == null) {
        break missingId;
      }

      id = R.id.weekPriceText;
      TextView weekPriceText = rootView.findViewById(id);
      if (weekPriceText == null) {
        break missingId;
      }

      id = R.id.weeklyLin;
      LinearLayout weeklyLin = rootView.findViewById(id);
      if (weeklyLin == null) {
        break missingId;
      }

      id = R.id.weeklyMainHead;
      TextView weeklyMainHead = rootView.findViewById(id);
      if (weeklyMainHead == null) {
        break missingId;
      }

      id = R.id.year1Lin;
      LinearLayout year1Lin = rootView.findViewById(id);
      if (year1Lin == null) {
        break missingId;
      }

      id = R.id.yearPriceText;
      TextView yearPriceText = rootView.findViewById(id);
      if (yearPriceText == null) {
        break missingId;
      }

      id = R.id.yearlyMainHead;
      TextView yearlyMainHead = rootView.findViewById(id);
      if (yearlyMainHead == null) {
        break missingId;
      }

      // This second cast of the same object cannot fail here, because the cast to rootScroll above
      // already succeeded.
      return new PremiumPlansBinding((ScrollView) rootView, appNameText, continueClick, mainRel,
          manageSubsText, month1Lin, month1MainHead, month3Lin, month3MainHead, monthPriceText,
          moreSubsClick, premiumBack, rootScroll, premiumText, privacyPremium, robotImage,
          secBenefit, subTermsDes, subTermsText, thirdBenefit, tokenNote, topRel, weekMonthLin,
          weekPriceText, weeklyLin, weeklyMainHead, year1Lin, yearPriceText, yearlyMainHead);
    }
    // For example, if weeklyLin is the first absent id, the message is Missing required view with
    // ID: followed by the package-qualified name ending in id/weeklyLin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
