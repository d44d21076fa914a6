/*
 * Click handler that reloads the chat by calling reloadChat on the chat activity it was built
 * with; it does no work of its own.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadChatClickListener implements View.OnClickListener {
    public final ActMainChat activity;

    public ReloadChatClickListener(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reloadChat();
    }
}
