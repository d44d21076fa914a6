/*
 * Holds typed references to the views of the activity_chat_quick_quest layout so callers need not
 * look them up by id. inflate builds the view tree and hands its root to bind. bind checks each
 * required id in a fixed order and either returns a new binding or throws for the first id it
 * cannot find. The constructor receives every view bind found but keeps only the root, the explore
 * and privacy controls, the first seven question rows, the back image and the key guide image. The
 * other views must exist for bind to succeed, but no field exposes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

/**
 * When built by bind, every field is non-null, because bind checks each view before calling the
 * constructor; fields are final and never reassigned.
 */
public final class ChatQuickQuestBinding {
  /**
   * The inflated layout root. bind casts it to RelativeLayout, so a layout whose root is another
   * type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.btnExplore.
   */
  @NonNull
  public final AppCompatButton exploreButton;

  /**
   * Looked up under R.id.btnPrivacy.
   */
  @NonNull
  public final ImageView privacyButton;

  /**
   * question1Layout through question7Layout come from ids btnQuestion1 through btnQuestion7.
   * btnQuestion8 and btnQuestion9 must also be present for bind to succeed, yet no field holds
   * them.
   */
  @NonNull
  public final RelativeLayout question1Layout;

  @NonNull
  public final RelativeLayout question2Layout;

  @NonNull
  public final RelativeLayout question3Layout;

  @NonNull
  public final RelativeLayout question4Layout;

  @NonNull
  public final RelativeLayout question5Layout;

  @NonNull
  public final RelativeLayout question6Layout;

  @NonNull
  public final RelativeLayout question7Layout;

  /**
   * Looked up under R.id.img_back, the same id the other bindings in this package use for their
   * back image.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Looked up under R.id.keyGuideImg.
   */
  @NonNull
  public final ImageView keyGuideImage;

  /**
   * Parameters follow the order in which bind looks the views up. btnArrow1 to btnArrow9,
   * btnQuestion8, btnQuestion9, premiumImg, toolbarRel and txtTitle are accepted but not stored,
   * so changing this list means changing the call in bind to match.
   */
  public ChatQuickQuestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnArrow1,
      @NonNull ImageView btnArrow2, @NonNull ImageView btnArrow3, @NonNull ImageView btnArrow4,
      @NonNull ImageView btnArrow5, @NonNull ImageView btnArrow6, @NonNull ImageView btnArrow7,
      @NonNull ImageView btnArrow8, @NonNull ImageView btnArrow9,
      @NonNull AppCompatButton exploreButton, @NonNull ImageView btnPrivacy,
      @NonNull RelativeLayout btnQuestion1, @NonNull RelativeLayout btnQuestion2,
      @NonNull RelativeLayout btnQuestion3, @NonNull RelativeLayout btnQuestion4,
      @NonNull RelativeLayout btnQuestion5, @NonNull RelativeLayout btnQuestion6,
      @NonNull RelativeLayout btnQuestion7, @NonNull RelativeLayout btnQuestion8,
      @NonNull RelativeLayout btnQuestion9, @NonNull ImageView backButton,
      @NonNull ImageView keyGuideImage, @NonNull ImageView premiumImg,
      @NonNull RelativeLayout toolbarRel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.privacyButton = btnPrivacy;
    this.question1Layout = btnQuestion1;
    this.question2Layout = btnQuestion2;
    this.question3Layout = btnQuestion3;
    this.question4Layout = btnQuestion4;
    this.question5Layout = btnQuestion5;
    this.question6Layout = btnQuestion6;
    this.question7Layout = btnQuestion7;
    this.backButton = backButton;
    this.keyGuideImage = keyGuideImage;
  }

  @NonNull
  public static ChatQuickQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back detached and
    // without parent-derived LayoutParams. The caller must attach it, for example with
    // setContentView, before it shows.
    View root = inflater.inflate(R.layout.activity_chat_quick_quest, null, false);
    return bind(root);
  }

  @NonNull
  private static ChatQuickQuestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks straight past this block to the throw below; the only normal exit
    // is the return at the block's end.
    missingId: {
      // Each step sets id before calling findViewById, so when a step breaks out, id still names
      // the view that was missing.
      id = R.id.btnArrow1;
      ImageView btnArrow1 = rootView.findViewById(id);
      if (btnArrow1 == null) {
        break missingId;
      }

      id = R.id.btnArrow2;
      ImageView btnArrow2 = rootView.findViewById(id);
      if (btnArrow2 == null) {
        break missingId;
      }

      id = R.id.btnArrow3;
      ImageView btnArrow3 = rootView.findViewById(id);
      if (btnArrow3 == null) {
        break missingId;
      }

      id = R.id.btnArrow4;
      ImageView btnArrow4 = rootView.findViewById(id);
      if (btnArrow4 == null) {
        break missingId;
      }

      id = R.id.btnArrow5;
      ImageView btnArrow5 = rootView.findViewById(id);
      if (btnArrow5 == null) {
        break missingId;
      }

      id = R.id.btnArrow6;
      ImageView btnArrow6 = rootView.findViewById(id);
      if (btnArrow6 == null) {
        break missingId;
      }

      id = R.id.btnArrow7;
      ImageView btnArrow7 = rootView.findViewById(id);
      if (btnArrow7 == null) {
        break missingId;
      }

      id = R.id.btnArrow8;
      ImageView btnArrow8 = rootView.findViewById(id);
      if (btnArrow8 == null) {
        break missingId;
      }

      id = R.id.btnArrow9;
      ImageView btnArrow9 = rootView.findViewById(id);
      if (btnArrow9 == null) {
        break missingId;
      }

      // findViewById's result is cast by assignment, so a view with this id but an unrelated type
      // throws ClassCastException here instead of being reported as missing.
      id = R.id.btnExplore;
      AppCompatButton btnExplore = rootView.findViewById(id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      ImageView btnPrivacy = rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnQuestion1;
      RelativeLayout btnQuestion1 = rootView.findViewById(id);
      if (btnQuestion1 == null) {
        break missingId;
      }

      id = R.id.btnQuestion2;
      RelativeLayout btnQuestion2 = rootView.findViewById(id);
      if (btnQuestion2 == null) {
        break missingId;
      }

      id = R.id.btnQuestion3;
      RelativeLayout btnQuestion3 = rootView.findViewById(id);
      if (btnQuestion3 == null) {
        break missingId;
      }

      id = R.id.btnQuestion4;
      RelativeLayout btnQuestion4 = rootView.findViewById(id);
      if (btnQuestion4 == null) {
        break missingId;
      }

      id = R.id.btnQuestion5;
      RelativeLayout btnQuestion5 = rootView.findViewById(id);
      if (btnQuestion5 == null) {
        break missingId;
      }

      id = R.id.btnQuestion6;
      RelativeLayout btnQuestion6 = rootView.findViewById(id);
      if (btnQuestion6 == null) {
        break missingId;
      }

      id = R.id.btnQuestion7;
      RelativeLayout btnQuestion7 = rootView.findViewById(id);
      if (btnQuestion7 == null) {
        break missingId;
      }

      // btnQuestion8 and btnQuestion9 are only checked for presence and passed on; the binding
      // keeps no reference to them.
      id = R.id.btnQuestion8;
      RelativeLayout btnQuestion8 = rootView.findViewById(id);
      if (btnQuestion8 == null) {
        break missingId;
      }

      id = R.id.btnQuestion9;
      RelativeLayout btnQuestion9 = rootView.findViewById(id);
      if (btnQuestion9 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.keyGuideImg;
      ImageView keyGuideImg = rootView.findViewById(id);
      if (keyGuideImg == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImg = rootView.findViewById(id);
      if (premiumImg == null) {
        break missingId;
      }

      id = R.id.toolbarRel;
      RelativeLayout toolbarRel = rootView.findViewById(id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All required views have been found at this point; the root cast is the last thing that can
      // fail.
      return new ChatQuickQuestBinding((RelativeLayout) rootView, btnArrow1, btnArrow2, btnArrow3,
          btnArrow4, btnArrow5, btnArrow6, btnArrow7, btnArrow8, btnArrow9, btnExplore, btnPrivacy,
          btnQuestion1, btnQuestion2, btnQuestion3, btnQuestion4, btnQuestion5, btnQuestion6,
          btnQuestion7, btnQuestion8, btnQuestion9, imgBack, keyGuideImg, premiumImg, toolbarRel,
          txtTitle);
    }
    // If the layout lacked both btnArrow3 and txtTitle, the btnArrow3 step breaks first and
    // txtTitle is never checked. id still holds R.id.btnArrow3, and getResourceName returns the
    // package:type/entry form ending in id/btnArrow3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called inflate; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
