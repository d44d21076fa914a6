/*
 * Holds typed references to the views of the activity_token_remain layout. inflate builds the tree
 * and checks nineteen ids in a fixed order. When all of them are present, it casts the root to
 * ScrollView and passes every view to the constructor, which keeps eight of them plus the root in
 * final fields. Any absent id ends the call with a NullPointerException that names that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class ActivityTokenRemainBinding {
  /**
   * Set from the inflated root. inflate casts the root to ScrollView only after every lookup has
   * succeeded.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView manageSubsText;

  @NonNull
  public final TextView monthActive;

  @NonNull
  public final TextView monthlyTokens;

  @NonNull
  public final TextView weekActive;

  @NonNull
  public final TextView weeklyTokens;

  @NonNull
  public final TextView yearActive;

  @NonNull
  public final TextView yearlyTokens;

  /**
   * Stores the argument views that have fields and leaves the rest. No checks are made, so a
   * direct caller must supply real, non-null views to honour the NonNull fields.
   */
  public ActivityTokenRemainBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout firstPlanRel, @NonNull ImageView imgBack,
      @NonNull TextView manageSubsText, @NonNull TextView monthActive, @NonNull TextView monthHead,
      @NonNull TextView monthlyTokens, @NonNull RelativeLayout plansHeadRel,
      @NonNull RelativeLayout secPlanRel, @NonNull TextView subsHeading,
      @NonNull RelativeLayout thirdPlanRel, @NonNull TextView tokenNote,
      @NonNull RelativeLayout topRel, @NonNull TextView txtName, @NonNull TextView weekActive,
      @NonNull TextView weekHead, @NonNull TextView weeklyTokens, @NonNull TextView yearActive,
      @NonNull TextView yearlyHead, @NonNull TextView yearlyTokens) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.manageSubsText = manageSubsText;
    this.monthActive = monthActive;
    this.monthlyTokens = monthlyTokens;
    this.weekActive = weekActive;
    this.weeklyTokens = weeklyTokens;
    this.yearActive = yearActive;
    this.yearlyTokens = yearlyTokens;
  }

  @NonNull
  public static ActivityTokenRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller has to place the returned rootView
    // before it is shown.
    View rootView = inflater.inflate(R.layout.activity_token_remain, null, false);
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first absence, so only one missing id is
    // reported per call. For example, if monthHead and yearlyHead are both absent, the message
    // names monthHead.
    missingId: {
      id = R.id.firstPlanRel;
      // Must exist even though the binding keeps no field for it, so removing it from the layout
      // makes inflate throw.
      RelativeLayout firstPlanRel = rootView.findViewById(id);
      if (firstPlanRel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.manageSubsText;
      TextView manageSubsText = rootView.findViewById(id);
      if (manageSubsText == null) {
        break missingId;
      }

      id = R.id.monthActive;
      TextView monthActive = rootView.findViewById(id);
      if (monthActive == null) {
        break missingId;
      }

      id = R.id.monthHead;
      TextView monthHead = rootView.findViewById(id);
      if (monthHead == null) {
        break missingId;
      }

      id = R.id.monthlyTokens;
      TextView monthlyTokens = rootView.findViewById(id);
      if (monthlyTokens == null) {
        break missingId;
      }

      id = R.id.plansHeadRel;
      RelativeLayout plansHeadRel = rootView.findViewById(id);
      if (plansHeadRel == null) {
        break missingId;
      }

      id = R.id.secPlanRel;
      RelativeLayout secPlanRel = rootView.findViewById(id);
      if (secPlanRel == null) {
        break missingId;
      }

      id = R.id.subsHeading;
      TextView subsHeading = rootView.findViewById(id);
      if (subsHeading == null) {
        break missingId;
      }

      id = R.id.thirdPlanRel;
      RelativeLayout thirdPlanRel = rootView.findViewById(id);
      if (thirdPlanRel == null) {
        break missingId;
      }

      id = R.id.tokenNote;
      TextView tokenNote = rootView.findViewById(id);
      if (tokenNote == null) {
        break missingId;
      }

      // findViewById searches the whole inflated subtree, root included, so topRel may sit at any
      // depth. If an id repeats, the first match found is returned.
      id = R.id.topRel;
      RelativeLayout topRel = rootView.findViewById(id);
      if (topRel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.weekActive;
      TextView weekActive = rootView.findViewById(id);
      if (weekActive == null) {
        break missingId;
      }

      id = R.id.weekHead;
      TextView weekHead = rootView.findViewById(id);
      if (weekHead == null) {
        break missingId;
      }

      id = R.id.weeklyTokens;
      TextView weeklyTokens = rootView.findViewById(id);
      if (weeklyTokens == null) {
        break missingId;
      }

      id = R.id.yearActive;
      TextView yearActive = rootView.findViewById(id);
      if (yearActive == null) {
        break missingId;
      }

      id = R.id.yearlyHead;
      TextView yearlyHead = rootView.findViewById(id);
      if (yearlyHead == null) {
        break missingId;
      }

      id = R.id.yearlyTokens;
      TextView yearlyTokens = rootView.findViewById(id);
      if (yearlyTokens == null) {
        break missingId;
      }

      // The cast happens after all lookups. A root that is not a ScrollView therefore surfaces as
      // ClassCastException only once every id has been found.
      return new ActivityTokenRemainBinding((ScrollView) rootView, firstPlanRel, imgBack,
          manageSubsText, monthActive, monthHead, monthlyTokens, plansHeadRel, secPlanRel,
          subsHeading, thirdPlanRel, tokenNote, topRel, txtName, weekActive, weekHead, weeklyTokens,
          yearActive, yearlyHead, yearlyTokens);
    }
    // Reached only through a break. id holds the last value assigned, which is always the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
