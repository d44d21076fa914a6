package app.ui.listeners;

import app.ui.chat.AIChatMessage;
import app.ui.chat.AIRoleMessage;
import app.ui.chat.ChatRepository;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

import h.p.b.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Coroutine scope bound to an [ActMainChat] that holds the chat repository and the user/AI message lists.
 */
public final class ChatCoroutineScope implements i.a.b0 {
    public ChatRepository chatRepository;
    public ArrayList<AIChatMessage> aiUserChatList;
    public ArrayList<AIRoleMessage> aiRoleChatList;
    /**
     * Both a weak and a strong reference to the same activity are kept; the strong field keeps the
     * activity reachable for as long as this scope is.
     */
    public WeakReference<ActMainChat> activityReference;
    public ActMainChat activity;

    @Override
    public h.n.f_2 k() {
        i.a.y dispatcher = i.a.m0.a;
        return i.a.d2.o.b;
    }

    /**
     * Initializes the chat context with a reference to the [ActMainChat] instance.
     *
     * @param context The [ActMainChat] instance to be used as the activity context.
     * @param chatRepository The ChatRepository used for chat-related operations.
     * @param aiUserChatList A list of user chat messages to be processed.
     * @param aiRoleChatList A list of AI role messages to be processed.
     */
    public ChatCoroutineScope(ActMainChat context, ChatRepository chatRepository, ArrayList<AIChatMessage> aiUserChatList, ArrayList<AIRoleMessage> aiRoleChatList) {
        Intrinsics.f(context, "context");
        Intrinsics.f(chatRepository, "chatRepository");
        Intrinsics.f(aiUserChatList, "aiUserChatList");
        Intrinsics.f(aiRoleChatList, "aiRoleChatList");
        Intrinsics.f(context, "<set-?>");
        this.chatRepository = chatRepository;
        this.aiUserChatList = aiUserChatList;
        this.aiRoleChatList = aiRoleChatList;
        // get() cannot return null here because the context parameter still holds the activity
        // strongly.
        this.activityReference = new WeakReference<>(context);
        Object referencedActivity = this.activityReference.get();
        Intrinsics.c(referencedActivity);
        Intrinsics.e(referencedActivity, "activityReference.get()!!");
        this.activity = (ActMainChat)referencedActivity;
    }
}
