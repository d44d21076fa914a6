/*
 * Handles a chat message's popup menu: copy, full-screen view, read aloud and share. Each action
 * takes the message at the captured position from roleList as CategHisModel when the activity's
 * isCategoryMode is set, and otherwise from chatList as AIGptModel. It hands the text to the
 * activity's clipboardManager, binding views, speakText or shareText. The lists, position and
 * isAiMessage are fixed when the listener is built, while the activity's fields are read on each
 * click. Every click, including an unmatched item id, is reported as handled.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import java.util.ArrayList;

import app.databinding.MainChatBinding;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;
import kotlin.jvm.internal.Intrinsics;

public final class ChatPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ActMainChat activity;
    public final boolean isAiMessage;
    /**
     * Raw list whose entries are cast to CategHisModel on click, so an entry of another type
     * throws ClassCastException there.
     */
    public final ArrayList roleList;
    /**
     * One index used for whichever list is active at click time, so it must be valid in that list.
     */
    public final int position;
    /**
     * Raw list whose entries are cast to AIGptModel, read whenever isCategoryMode is false.
     */
    public final ArrayList chatList;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ActMainChat activity = this.activity;
        boolean isAiMessage = this.isAiMessage;
        ArrayList roleList = this.roleList;
        int position = this.position;
        ArrayList chatList = this.chatList;
        // These Kotlin runtime checks throw if the activity or either list is null, before any
        // action runs, even when the chosen action reads only one of the lists.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(roleList, "$aIRoleList");
        Intrinsics.checkNotNullParameter(chatList, "$aIChatList");
        // Ids other than the four handled here fall through to return true without doing anything.
        switch (item.getItemId()) {
            case R.id.popCopy:
                ClipboardManager clipboardManager;
                String message;
                // The list is chosen by activity.isCategoryMode when the item is clicked, not when the
                // menu was built. position must be a valid index into that list, or get throws
                // IndexOutOfBoundsException.
                if (activity.isCategoryMode) {
                    clipboardManager = activity.clipboardManager;
                    // isAiMessage picks the message's answer (aiMessage) instead of its userMessage.
                    // Copy, full screen, read and share all apply this same choice.
                    if (isAiMessage) {
                        // When clipboardManager is null the copy is skipped, yet the Copied toast
                        // below is still shown.
                        if (clipboardManager != null) {
                            message = ((CategHisModel) roleList.get(position)).aiMessage;
                            // The clip label is always response, whichever side of the message is
                            // copied.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                        }
                    } else if (clipboardManager != null) {
                        message = ((CategHisModel) roleList.get(position)).userMessage;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                } else if (isAiMessage) {
                    clipboardManager = activity.clipboardManager;
                    if (clipboardManager != null) {
                        message = ((AIGptModel) chatList.get(position)).aiMessage;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                } else {
                    clipboardManager = activity.clipboardManager;
                    if (clipboardManager != null) {
                        message = ((AIGptModel) chatList.get(position)).userMessage;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                break;

            case R.id.popFullScreen:
                MainChatBinding binding1 = activity.binding;
                // throwUninitializedPropertyAccessException itself throws, so an unset binding
                // aborts the action before the overlay is shown; the throw null after it only ends
                // the branch for Java's flow analysis.
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The overlay is made visible before its text is set, so if the list lookup below
                // throws, the overlay stays visible with its previous text;
                // HideOverlayClickListener hides it again.
                binding1.fullScreenLayout.setVisibility(View.VISIBLE);
                if (activity.isCategoryMode) {
                    if (isAiMessage) {
                        MainChatBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.fullScreenText.setText(((CategHisModel) roleList.get(position)).aiMessage);
                    } else {
                        MainChatBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.fullScreenText.setText(((CategHisModel) roleList.get(position)).userMessage);
                    }
                } else if (isAiMessage) {
                    MainChatBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.fullScreenText.setText(((AIGptModel) chatList.get(position)).aiMessage);
                } else {
                    MainChatBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.fullScreenText.setText(((AIGptModel) chatList.get(position)).userMessage);
                }
                break;

            case R.id.popRead:
                String spokenText;
                if (activity.isCategoryMode) {
                    CategHisModel roleMessage = (CategHisModel) roleList.get(position);
                    spokenText = isAiMessage ? roleMessage.aiMessage : roleMessage.userMessage;
                } else {
                    spokenText = isAiMessage ? ((AIGptModel) chatList.get(position)).aiMessage : ((AIGptModel) chatList.get(position)).userMessage;
                }
                // speakText gets the same text the copy action would take, chosen by
                // isCategoryMode and isAiMessage.
                activity.speakText(spokenText);
                break;

            case R.id.popShare:
                String str;
                if (activity.isCategoryMode) {
                    CategHisModel role = (CategHisModel) roleList.get(position);
                    str = isAiMessage ? role.aiMessage : role.userMessage;
                } else {
                    str = isAiMessage ? ((AIGptModel) chatList.get(position)).aiMessage : ((AIGptModel) chatList.get(position)).userMessage;
                }
                // shareText receives the chosen message text; the sharing itself is left to the
                // activity.
                activity.shareText(str);
                break;
        }
        // Returning true marks the click as consumed for every item id.
        return true;
    }

    /**
     * Stores its arguments without checks; null arguments surface only at click time through the
     * checks at the start of onMenuItemClick.
     */
    public ChatPopupMenuListener(ActMainChat activity, boolean isAiMessage, ArrayList roleList, int position, ArrayList chatList) {
        this.activity = activity;
        this.isAiMessage = isAiMessage;
        this.roleList = roleList;
        this.position = position;
        this.chatList = chatList;
    }
}
