package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.databinding.MainChatBinding;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the case where Optical Character Recognition (OCR) fails.
 *
 * @see ActMainChat
 */
public final class OcrFailureListener implements OnFailureListener {
    public final ActMainChat activity;

    /**
     * Hides the progress bar, shows an error message to the user and logs the error.
     *
     * @param e The exception that caused the failure.
     */
    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(e, "e");

        MainChatBinding binding = activity.binding;
        // A null binding ends the handler with an exception, so neither the toast nor the log line
        // runs.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The progress bar is hidden first, so a failure leaves no spinner showing.
        binding.progressBar.setVisibility(View.GONE);

        Toast.makeText(activity.getApplicationContext(), "Error in getting text. Try again", Toast.LENGTH_SHORT).show();
        Log.d("ocrTest", "error : " + e.getMessage());
    }

    public OcrFailureListener(ActMainChat activity) {
        this.activity = activity;
    }
}
