/*
 * Opens ActMainChat's searchable language dialog. The listener reads languagePickerEnabled and
 * languageDialog only at click time, so changes made to either after construction take effect on
 * the next click.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import com.ajithvgiri.searchdialog.SearchableDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles click events for the main chat timer.
 */
public final class TranslateLanguageClickListener implements View.OnClickListener {
    /**
     * Final and set by the constructor; onClick requires it to be non-null.
     */
    public final ActMainChat activity;

    /**
     * Calls the timer of the [ActMainChat] activity when it is enabled.
     *
     * @param view The View that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // This check sits outside the try, so a null activity throws instead of being swallowed
        // like a failure in show().
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Nothing happens unless languagePickerEnabled is set and the language dialog exists. Any exception
            // from show() is swallowed without logging.
            if (activity.languagePickerEnabled) {
                SearchableDialog countDownTimer = activity.languageDialog;
                if (countDownTimer != null) {
                    countDownTimer.show();
                }
            }
        } catch (Exception e) {
        }
    }

    public TranslateLanguageClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
