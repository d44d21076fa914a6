/*
 * ML Kit text-recognition success callback for the chat activity. It casts the untyped result to
 * Text, then either fills the top and main search fields with the recognised string or, for an
 * empty string, shows a short toast. In both cases it hides the progress bar afterwards.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.databinding.MainChatBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success callback that copies the recognised text into both search boxes, or shows a toast
 * when that text is empty.
 */
public final class VisionTextSuccessListener implements OnSuccessListener {
    public final ActMainChat activity;

    @Override
    public final void onSuccess(Object obj) {
        ActMainChat activity = this.activity;
        // The raw OnSuccessListener passes Object, so a result of another type fails here with
        // ClassCastException before the progress bar is hidden.
        Text visionText = (Text) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String text = visionText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "visionText.text");
        if (!(text.length() > 0)) {
            // Duration 0 is Toast.LENGTH_SHORT, and both search fields keep what they held before.
            Toast.makeText(activity.getApplicationContext(), "No text found. Try again", 0).show();
        } else {
            MainChatBinding mainChatBinding2 = activity.binding;
            if (mainChatBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding2.searchTopEditText.setText(visionText.getText());
            MainChatBinding mainChatBinding3 = activity.binding;
            if (mainChatBinding3 != null) {
                mainChatBinding3.searchEditText.setText(visionText.getText());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        MainChatBinding mainChatBinding4 = activity.binding;
        if (mainChatBinding4 != null) {
            // 8 is View.GONE. This step runs after either branch, so the spinner clears whether or
            // not text was found, unless binding was never set.
            mainChatBinding4.progressBar.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public VisionTextSuccessListener(ActMainChat activity) {
        this.activity = activity;
    }
}
