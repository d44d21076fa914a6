/*
 * Wraps the act_key_guide layout, whose root is a ScrollView, in typed view references. inflate
 * creates the tree and passes the root to bind. bind checks seven ids in order and either builds
 * the binding or throws, naming the first missing id. The editKeyRel row is required and passed to
 * the constructor, but no field keeps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class KeyGuideBinding {
  /**
   * bind casts the root to ScrollView, so a different root type throws ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView defaultKeyButton;

  @NonNull
  public final TextView defaultKeyText;

  /**
   * Looked up under R.id.editTextKey.
   */
  @NonNull
  public final EditText keyEditText;

  @NonNull
  public final TextView gptWebLink;

  /**
   * Looked up under R.id.img_back.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView saveKeyButton;

  public KeyGuideBinding(@NonNull ScrollView rootView, @NonNull TextView defaultKeyButton,
      @NonNull TextView defaultKeyText, @NonNull RelativeLayout editKeyLayout,
      @NonNull EditText keyEditText, @NonNull TextView gptWebLink, @NonNull ImageView backButton,
      @NonNull TextView saveKeyButton) {
    this.rootView = rootView;
    this.defaultKeyButton = defaultKeyButton;
    this.defaultKeyText = defaultKeyText;
    this.keyEditText = keyEditText;
    this.gptWebLink = gptWebLink;
    this.backButton = backButton;
    this.saveKeyButton = saveKeyButton;
  }

  @NonNull
  public static KeyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left unattached; the caller must add the returned root to the
    // screen.
    View root = inflater.inflate(R.layout.act_key_guide, null, false);
    return bind(root);
  }

  @NonNull
  private static KeyGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks to the throw after this block; success leaves only through the return
    // inside it.
    missingId: {
      id = R.id.defaultKeyButton;
      TextView defaultKeyButton = rootView.findViewById(id);
      if (defaultKeyButton == null) {
        break missingId;
      }

      id = R.id.defaultKeyText;
      TextView defaultKeyText = rootView.findViewById(id);
      if (defaultKeyText == null) {
        break missingId;
      }

      // editKeyRel must exist even though only its presence is checked; the constructor drops it.
      id = R.id.editKeyRel;
      RelativeLayout editKeyLayout = rootView.findViewById(id);
      if (editKeyLayout == null) {
        break missingId;
      }

      id = R.id.editTextKey;
      EditText keyEditText = rootView.findViewById(id);
      if (keyEditText == null) {
        break missingId;
      }

      id = R.id.gptWebLink;
      TextView gptWebLink = rootView.findViewById(id);
      if (gptWebLink == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.saveKeyButton;
      TextView saveKeyButton = rootView.findViewById(id);
      if (saveKeyButton == null) {
        break missingId;
      }

      return new KeyGuideBinding((ScrollView) rootView, defaultKeyButton, defaultKeyText,
          editKeyLayout, keyEditText, gptWebLink, backButton, saveKeyButton);
    }
    // id holds the last id assigned before the break. If editTextKey were absent, the message
    // would end in id/editTextKey, and gptWebLink, img_back and saveKeyButton would not be
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
