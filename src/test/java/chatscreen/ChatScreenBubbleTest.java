/*
 * Checks the long-press menu on chat bubbles after one message has been sent and answered. Copy,
 * full screen, read aloud and share are chosen on the AI bubble, and copy on the user bubble. Each
 * effect is read back from the clipboard, the toast, the full-screen overlay, the text-to-speech
 * shadow or the started chooser intent. choose long-clicks a bubble, takes the popup menu
 * Robolectric recorded last and fires one item by id.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.chat.adapters.ChatAdapter;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenBubbleTest extends ChatScreenRig {

    @Test
    public void aBubbleIsCopiedShownFullScreenReadAloudAndShared() {
        ActMainChat activity = open(null).get();
        // The count before sending is the adapter position the new exchange will take; the user
        // and AI bubbles sit in that one view holder.
        int row = activity.chatAdapter.getItemCount();
        String answer = sendAndReadAnswer(activity, "Something worth keeping");
        ChatAdapter.ChatViewHolder bubbles = (ChatAdapter.ChatViewHolder) activity.getChatRecyclerView().findViewHolderForAdapterPosition(row);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        choose(bubbles.aiLayout, R.id.popCopy);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        choose(bubbles.aiLayout, R.id.popFullScreen);
        assertEquals(View.VISIBLE, activity.binding.fullScreenLayout.getVisibility());
        assertEquals(answer, activity.binding.fullScreenText.getText().toString());
        activity.binding.fullBackButton.performClick();
        assertEquals(View.GONE, activity.binding.fullScreenLayout.getVisibility());

        choose(bubbles.aiLayout, R.id.popRead);
        // The TextToSpeech shadow keeps the last text passed to speak, so this proves the answer
        // itself was read.
        assertEquals(answer, shadowOf(activity.textToSpeech).getLastSpokenText());

        choose(bubbles.aiLayout, R.id.popShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps the send intent in a chooser, so the shared text is in the chooser's
        // EXTRA_INTENT, not on the chooser.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(answer, shared.getStringExtra(Intent.EXTRA_TEXT));

        // The user's own bubble acts on the user's message.
        choose(bubbles.userLayout, R.id.popCopy);
        assertEquals("Something worth keeping", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void choose(View bubble, int item) {
        // The popup is created inside the long-click handler, so getLatestPopupMenu must be read
        // right after the click to get this bubble's menu.
        bubble.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(item, 0);
    }
}
