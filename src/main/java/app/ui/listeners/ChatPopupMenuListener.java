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
import app.ui.model.AIChatMessage;
import app.ui.model.AIRoleMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the popup menu for one message: copy, full-screen view, read aloud or share. Every
 * action reads the same message, chosen by position.
 */
public final class ChatPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ActMainChat activity;
    public final boolean useAlternateText;
    public final ArrayList roleList;
    public final int position;
    public final ArrayList chatList;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ActMainChat activity = this.activity;
        boolean useAlternateText = this.useAlternateText;
        ArrayList roleList = this.roleList;
        int position = this.position;
        ArrayList chatList = this.chatList;
        i.a.d1 coroutineHandle = ActMainChat.COROUTINE_HANDLE;
        Intrinsics.f(activity, "this$0");
        Intrinsics.f(roleList, "$aIRoleList");
        Intrinsics.f(chatList, "$aIChatList");
        switch (item.getItemId()) {
            case R.id.popCopy:
                ClipboardManager clipboardManager;
                String message;
                // The list is chosen by activity.isRoleChat when the item is clicked, not when the
                // menu was built. position must be a valid index into that list, or get throws
                // IndexOutOfBoundsException.
                if (activity.isRoleChat) {
                    clipboardManager = activity.clipboardManager;
                    // useAlternateText picks the message's alternateText instead of its text.
                    // Copy, full screen, read and share all apply this same choice.
                    if (useAlternateText) {
                        // With no clipboard manager nothing is copied, but the toast below is
                        // shown in every branch.
                        if (clipboardManager != null) {
                            message = ((AIRoleMessage) roleList.get(position)).alternateText;
                            // "response" is only the clip's label; the message itself is the clip
                            // content.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                        }
                    } else if (clipboardManager != null) {
                        message = ((AIRoleMessage) roleList.get(position)).text;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                } else if (useAlternateText) {
                    clipboardManager = activity.clipboardManager;
                    if (clipboardManager != null) {
                        message = ((AIChatMessage) chatList.get(position)).alternateText;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                } else {
                    clipboardManager = activity.clipboardManager;
                    if (clipboardManager != null) {
                        message = ((AIChatMessage) chatList.get(position)).text;
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("response", message));
                    }
                }
                Toast.makeText(activity.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                break;

            case R.id.popFullScreen:
                MainChatBinding binding1 = activity.binding;
                // A null binding throws here, so the overlay is never shown half-filled.
                if (binding1 == null) {
                    Intrinsics.m("binding");
                    throw null;
                }
                // The overlay is made visible before its text is set. HideOverlayClickListener
                // hides it again.
                binding1.fullScreenLayout.setVisibility(View.VISIBLE);
                if (activity.isRoleChat) {
                    if (useAlternateText) {
                        MainChatBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.m("binding");
                            throw null;
                        }
                        binding2.fullScreenText.setText(((AIRoleMessage) roleList.get(position)).alternateText);
                    } else {
                        MainChatBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            Intrinsics.m("binding");
                            throw null;
                        }
                        binding3.fullScreenText.setText(((AIRoleMessage) roleList.get(position)).text);
                    }
                } else if (useAlternateText) {
                    MainChatBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    binding4.fullScreenText.setText(((AIChatMessage) chatList.get(position)).alternateText);
                } else {
                    MainChatBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.m("binding");
                        throw null;
                    }
                    binding5.fullScreenText.setText(((AIChatMessage) chatList.get(position)).text);
                }
                break;

            case R.id.popRead:
                String item1;
                if (activity.isRoleChat) {
                    AIRoleMessage aIRoleMessage = (AIRoleMessage) roleList.get(position);
                    item1 = useAlternateText ? aIRoleMessage.alternateText : aIRoleMessage.text;
                } else {
                    item1 = useAlternateText ? ((AIChatMessage) chatList.get(position)).alternateText : ((AIChatMessage) chatList.get(position)).text;
                }
                activity.speakText(item1);
                break;

            case R.id.popShare:
                String str;
                if (activity.isRoleChat) {
                    AIRoleMessage role = (AIRoleMessage) roleList.get(position);
                    str = useAlternateText ? role.alternateText : role.text;
                } else {
                    str = useAlternateText ? ((AIChatMessage) chatList.get(position)).alternateText : ((AIChatMessage) chatList.get(position)).text;
                }
                activity.shareText(str);
                break;
        }
        // Returns true for every item id, including ones not handled above, so the click always
        // counts as consumed.
        return true;
    }

    /**
     * Both lists are stored by reference. Items added or removed after the menu opens can shift
     * what position points to.
     */
    public ChatPopupMenuListener(ActMainChat activity, boolean useAlternateText, ArrayList roleList, int position, ArrayList chatList) {
        this.activity = activity;
        this.useAlternateText = useAlternateText;
        this.roleList = roleList;
        this.position = position;
        this.chatList = chatList;
    }
}
