package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener that handles back button clicks for the [ActMainChat] class.
 */
public final class MainChatBackClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    /** Called when a view is clicked and triggers the back navigation in the [ActMainChat] activity. */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This goes through onBackPressed rather than finish, so any back handling that
        // ActMainChat overrides still runs.
        activity.onBackPressed();
    }

    public MainChatBackClickListener(ActMainChat activity) {
        this.activity = activity;
    }
}
