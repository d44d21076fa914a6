package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.databinding.MainChatBinding;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import h.p.b.Intrinsics;

/**
 * Handles the case where Optical Character Recognition (OCR) fails.
 *
 * @see ActMainChat
 */
public final class OcrFailureListener implements d.h.a.c.m.f_2 {
    public final ActMainChat activity;

    /**
     * Hides the progress bar, shows an error message to the user and logs the error.
     *
     * @param e The exception that caused the failure.
     */
    @Override
    public final void c(Exception e) {
        Intrinsics.f(activity, "this$0");
        Intrinsics.f(e, "e");

        MainChatBinding binding = activity.binding;
        // A null binding ends the handler with an exception, so neither the toast nor the log line
        // runs.
        if (binding == null) {
            Intrinsics.m("binding");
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
