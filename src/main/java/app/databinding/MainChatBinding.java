/*
 * Binds the views of the act_main_chat layout to typed fields. These include the chat RecyclerView
 * and progress bar, paired controls whose Top field is read from an id ending in T, quota and
 * token texts, full-screen and translation views, and a nested PremiumPlansBinding. inflate builds
 * the tree. bind checks thirty-six ids in a fixed order and wraps the premiumLayout view in its
 * own binding as soon as it is found. On success the fields keep all but six of the checked views;
 * the first missing id raises a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class MainChatBinding {
  /**
   * bind casts the layout root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.aiChatRecyclerView.
   */
  @NonNull
  public final RecyclerView chatRecyclerView;

  /**
   * Looked up under R.id.aiProgress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView cameraButton;

  /**
   * cameraTopButton, micTopButton, searchTopEditText, freeQuotaTopText and inputTokenTopText each
   * come from their partner's id with a trailing T, such as btnCameraT. Both ids of every pair
   * must exist.
   */
  @NonNull
  public final ImageView cameraTopButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView micTopButton;

  @NonNull
  public final ImageView privacyButton;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final EditText searchTopEditText;

  /**
   * Looked up under R.id.footerRel.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Looked up under R.id.footerTranslate, and typed as a LinearLayout, unlike the RelativeLayout
   * containers around it.
   */
  @NonNull
  public final LinearLayout footerTranslateLayout;

  @NonNull
  public final TextView freeQuotaText;

  @NonNull
  public final TextView freeQuotaTopText;

  /**
   * Looked up under R.id.fromTransRel.
   */
  @NonNull
  public final RelativeLayout fromTransLayout;

  /**
   * Looked up under R.id.fullBack.
   */
  @NonNull
  public final ImageView fullBackButton;

  /**
   * Looked up under R.id.fullScreenRel.
   */
  @NonNull
  public final RelativeLayout fullScreenLayout;

  @NonNull
  public final TextView fullScreenText;

  /**
   * Looked up under R.id.img_back.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView inputTokenText;

  @NonNull
  public final TextView inputTokenTopText;

  @NonNull
  public final TextView lowAlgoText;

  /**
   * Looked up under R.id.premiumImg.
   */
  @NonNull
  public final ImageView premiumImage;

  /**
   * A child binding built from the view found under R.id.premiumLayout, not the view itself.
   */
  @NonNull
  public final PremiumPlansBinding premiumLayout;

  /**
   * Looked up under R.id.toTransRel.
   */
  @NonNull
  public final RelativeLayout toTransLayout;

  /**
   * Looked up under R.id.tokenRemain.
   */
  @NonNull
  public final TextView tokenRemainText;

  @NonNull
  public final TextView transResponseText;

  @NonNull
  public final TextView transToButton;

  /**
   * Looked up under R.id.translateNow.
   */
  @NonNull
  public final TextView translateNowButton;

  /**
   * Looked up under R.id.txtName. txtNumber must also exist for bind to succeed, but no field
   * holds it.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Thirty-seven parameters arrive in bind's lookup order, with premiumLayout already wrapped.
   * layoutEnd, layoutSearch, layoutTop, secTopRel, transFromText and numberText are accepted but
   * not assigned, so adding or removing a view means editing both this list and the call in bind.
   */
  public MainChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull ImageView cameraButton, @NonNull ImageView cameraTopButton,
      @NonNull ImageView micButton, @NonNull ImageView micTopButton,
      @NonNull ImageView privacyButton, @NonNull ImageView sendButton,
      @NonNull EditText searchEditText, @NonNull EditText searchTopEditText,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout footerTranslateLayout,
      @NonNull TextView freeQuotaText, @NonNull TextView freeQuotaTopText,
      @NonNull RelativeLayout fromTransLayout, @NonNull ImageView fullBackButton,
      @NonNull RelativeLayout fullScreenLayout, @NonNull TextView fullScreenText,
      @NonNull ImageView backButton, @NonNull TextView inputTokenText,
      @NonNull TextView inputTokenTopText, @NonNull RelativeLayout layoutEnd,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutTop,
      @NonNull TextView lowAlgoText, @NonNull ImageView premiumImage,
      @NonNull PremiumPlansBinding premiumLayout, @NonNull RelativeLayout secTopRel,
      @NonNull RelativeLayout toTransLayout, @NonNull TextView tokenRemainText,
      @NonNull TextView transFromText, @NonNull TextView transResponseText,
      @NonNull TextView transToButton, @NonNull TextView translateNowButton,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.chatRecyclerView = chatRecyclerView;
    this.progressBar = progressBar;
    this.cameraButton = cameraButton;
    this.cameraTopButton = cameraTopButton;
    this.micButton = micButton;
    this.micTopButton = micTopButton;
    this.privacyButton = privacyButton;
    this.sendButton = sendButton;
    this.searchEditText = searchEditText;
    this.searchTopEditText = searchTopEditText;
    this.footerLayout = footerLayout;
    this.footerTranslateLayout = footerTranslateLayout;
    this.freeQuotaText = freeQuotaText;
    this.freeQuotaTopText = freeQuotaTopText;
    this.fromTransLayout = fromTransLayout;
    this.fullBackButton = fullBackButton;
    this.fullScreenLayout = fullScreenLayout;
    this.fullScreenText = fullScreenText;
    this.backButton = backButton;
    this.inputTokenText = inputTokenText;
    this.inputTokenTopText = inputTokenTopText;
    this.lowAlgoText = lowAlgoText;
    this.premiumImage = premiumImage;
    this.premiumLayout = premiumLayout;
    this.toTransLayout = toTransLayout;
    this.tokenRemainText = tokenRemainText;
    this.transResponseText = transResponseText;
    this.transToButton = transToButton;
    this.translateNowButton = translateNowButton;
    this.nameText = nameText;
  }

  @NonNull
  public static MainChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent; the caller must attach the returned root, for example
    // through setContentView.
    View root = inflater.inflate(R.layout.act_main_chat, null, false);
    return bind(root);
  }

  @NonNull
  private static MainChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw after this block; the return at its end is the only
    // normal exit.
    missingId: {
      // id is assigned before every lookup, so after a break it names the view that was not found.
      id = R.id.aiChatRecyclerView;
      RecyclerView aiChatRecyclerView = rootView.findViewById(id);
      if (aiChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiProgress;
      ProgressBar aiProgress = rootView.findViewById(id);
      if (aiProgress == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      // First of the T-suffixed ids; each one is checked right after the id it pairs with.
      id = R.id.btnCameraT;
      ImageView btnCameraT = rootView.findViewById(id);
      if (btnCameraT == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = rootView.findViewById(id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnMicT;
      ImageView btnMicT = rootView.findViewById(id);
      if (btnMicT == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      ImageView btnPrivacy = rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = rootView.findViewById(id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.editTextSearchT;
      EditText editTextSearchT = rootView.findViewById(id);
      if (editTextSearchT == null) {
        break missingId;
      }

      id = R.id.footerRel;
      RelativeLayout footerRel = rootView.findViewById(id);
      if (footerRel == null) {
        break missingId;
      }

      id = R.id.footerTranslate;
      LinearLayout footerTranslate = rootView.findViewById(id);
      if (footerTranslate == null) {
        break missingId;
      }

      id = R.id.freeQuotaText;
      TextView freeQuotaText = rootView.findViewById(id);
      if (freeQuotaText == null) {
        break missingId;
      }

      id = R.id.freeQuotaTextT;
      TextView freeQuotaTextT = rootView.findViewById(id);
      if (freeQuotaTextT == null) {
        break missingId;
      }

      id = R.id.fromTransRel;
      RelativeLayout fromTransRel = rootView.findViewById(id);
      if (fromTransRel == null) {
        break missingId;
      }

      id = R.id.fullBack;
      ImageView fullBack = rootView.findViewById(id);
      if (fullBack == null) {
        break missingId;
      }

      id = R.id.fullScreenRel;
      RelativeLayout fullScreenRel = rootView.findViewById(id);
      if (fullScreenRel == null) {
        break missingId;
      }

      id = R.id.fullScreenText;
      TextView fullScreenText = rootView.findViewById(id);
      if (fullScreenText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputTokenText;
      TextView inputTokenText = rootView.findViewById(id);
      if (inputTokenText == null) {
        break missingId;
      }

      id = R.id.inputTokenTextT;
      TextView inputTokenTextT = rootView.findViewById(id);
      if (inputTokenTextT == null) {
        break missingId;
      }

      // layoutEnd, layoutSearch and layoutTop are only checked for presence; the constructor keeps
      // none of them.
      id = R.id.layoutEnd;
      RelativeLayout layoutEnd = rootView.findViewById(id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      RelativeLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lowAlgoText;
      TextView lowAlgoText = rootView.findViewById(id);
      if (lowAlgoText == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImg = rootView.findViewById(id);
      if (premiumImg == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      // Fetched as a plain View and not cast; its type is PremiumPlansBinding.bind's concern.
      View premiumLayout = rootView.findViewById(id);
      if (premiumLayout == null) {
        break missingId;
      }
      // If PremiumPlansBinding.bind throws, the remaining ids from secTopRel to txtNumber are
      // never checked.
      PremiumPlansBinding premiumPlansBinding = PremiumPlansBinding.bind(premiumLayout);

      id = R.id.secTopRel;
      RelativeLayout secTopRel = rootView.findViewById(id);
      if (secTopRel == null) {
        break missingId;
      }

      id = R.id.toTransRel;
      RelativeLayout toTransRel = rootView.findViewById(id);
      if (toTransRel == null) {
        break missingId;
      }

      id = R.id.tokenRemain;
      TextView tokenRemain = rootView.findViewById(id);
      if (tokenRemain == null) {
        break missingId;
      }

      id = R.id.transFromText;
      TextView transFromText = rootView.findViewById(id);
      if (transFromText == null) {
        break missingId;
      }

      id = R.id.transResponseText;
      TextView transResponseText = rootView.findViewById(id);
      if (transResponseText == null) {
        break missingId;
      }

      id = R.id.transToButton;
      TextView transToButton = rootView.findViewById(id);
      if (transToButton == null) {
        break missingId;
      }

      id = R.id.translateNow;
      TextView translateNow = rootView.findViewById(id);
      if (translateNow == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Last required lookup; it reaches here only after all thirty-five earlier ids and the
      // nested bind succeeded.
      id = R.id.txtNumber;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root cast is the last step that can fail on the success path.
      return new MainChatBinding((RelativeLayout) rootView, aiChatRecyclerView, aiProgress,
          btnCamera, btnCameraT, btnMic, btnMicT, btnPrivacy, btnSend, editTextSearch,
          editTextSearchT, footerRel, footerTranslate, freeQuotaText, freeQuotaTextT, fromTransRel,
          fullBack, fullScreenRel, fullScreenText, imgBack, inputTokenText, inputTokenTextT,
          layoutEnd, layoutSearch, layoutTop, lowAlgoText, premiumImg, premiumPlansBinding,
          secTopRel, toTransRel, tokenRemain, transFromText, transResponseText, transToButton,
          translateNow, txtName, txtNumber);
    }
    // If the layout lacked both btnCameraT and txtNumber, the btnCameraT step breaks first. id
    // holds R.id.btnCameraT, and the message ends in id/btnCameraT, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
