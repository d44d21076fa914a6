/*
 * Gives typed access to the act_main layout, including a nested PremiumPlansBinding for the view
 * with id premiumLayout. inflate builds the tree. bind looks up nine ids in order, wraps the
 * premium subtree in its own binding as soon as that view is found, and then checks the toolbar
 * and top image. A missing id ends in a NullPointerException naming it. toolbarRel and topImg must
 * exist, but no field keeps them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class MainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton exploreButton;

  @NonNull
  public final ImageView privacyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView keyGuideImage;

  /**
   * Looked up under R.id.mainListRecycler.
   */
  @NonNull
  public final RecyclerView mainListRecycler;

  @NonNull
  public final ImageView premiumImage;

  /**
   * A child binding rather than a View; bind creates it from the view found under
   * R.id.premiumLayout.
   */
  @NonNull
  public final PremiumPlansBinding premiumLayout;

  /**
   * toolbarRel and topImg are accepted but not assigned; bind still fails if either is absent from
   * the layout.
   */
  public MainBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton exploreButton,
      @NonNull ImageView privacyButton, @NonNull ImageView backButton,
      @NonNull ImageView keyGuideImage, @NonNull RecyclerView mainListRecycler,
      @NonNull ImageView premiumImage, @NonNull PremiumPlansBinding premiumLayout,
      @NonNull RelativeLayout toolbarRel, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.privacyButton = privacyButton;
    this.backButton = backButton;
    this.keyGuideImage = keyGuideImage;
    this.mainListRecycler = mainListRecycler;
    this.premiumImage = premiumImage;
    this.premiumLayout = premiumLayout;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent; the caller attaches the returned root.
    View root = inflater.inflate(R.layout.act_main, null, false);
    return bind(root);
  }

  @NonNull
  private static MainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks to the throw below; only the return at the block's end exits
    // normally.
    missingId: {
      id = R.id.btnExplore;
      AppCompatButton exploreButton = rootView.findViewById(id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      ImageView privacyButton = rootView.findViewById(id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.keyGuideImg;
      ImageView keyGuideImage = rootView.findViewById(id);
      if (keyGuideImage == null) {
        break missingId;
      }

      id = R.id.mainListRecycler;
      RecyclerView mainListRecycler = rootView.findViewById(id);
      if (mainListRecycler == null) {
        break missingId;
      }

      id = R.id.premiumImg;
      ImageView premiumImage = rootView.findViewById(id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      // Fetched as a plain View, so no cast happens here; it is handed unchanged to
      // PremiumPlansBinding.bind.
      View premiumLayout = rootView.findViewById(id);
      if (premiumLayout == null) {
        break missingId;
      }
      // If PremiumPlansBinding.bind throws, toolbarRel and topImg are never checked, and the
      // caller sees that exception instead of a missing-view message from this method.
      PremiumPlansBinding premiumPlansBinding = PremiumPlansBinding.bind(premiumLayout);

      id = R.id.toolbarRel;
      RelativeLayout toolbarRel = rootView.findViewById(id);
      if (toolbarRel == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is the last step that can fail on the success path.
      return new MainBinding((RelativeLayout) rootView, exploreButton, privacyButton, backButton,
          keyGuideImage, mainListRecycler, premiumImage, premiumPlansBinding, toolbarRel, topImg);
    }
    // Because id is set before each lookup, a layout without topImg yields a message ending in
    // id/topImg. That happens only after every earlier lookup, and the nested bind, have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
