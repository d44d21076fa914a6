/*
 * Reveals the premium layout's scroll root inside the main chat screen when the attached view is
 * tapped; nothing in this listener hides it again.
 */
package app.ui.listeners;

import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class MainChatShowClickListener implements View.OnClickListener {
    public final ActMainChat mainChat;

    public MainChatShowClickListener(ActMainChat mainChat) {
        this.mainChat = mainChat;
    }
    @Override
    public final void onClick(View view) {
        mainChat.binding.premiumLayout.rootScroll.setVisibility(View.VISIBLE);

    }
}
