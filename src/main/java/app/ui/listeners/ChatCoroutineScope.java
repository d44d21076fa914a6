package app.ui.listeners;

import app.ui.chat.ChatRepository;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine scope bound to an [ActMainChat] that holds the chat repository and the user/AI message lists.
 */
public final class ChatCoroutineScope implements CoroutineScope {
    public ChatRepository chatRepository;
    public ArrayList<AIGptModel> aiUserChatList;
    public ArrayList<CategHisModel> aiRoleChatList;
    /**
     * Both a weak and a strong reference to the same activity are kept; the strong field keeps the
     * activity reachable for as long as this scope is.
     */
    public WeakReference<ActMainChat> activityReference;
    public ActMainChat activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain();
    }

    /**
     * Initializes the chat context with a reference to the [ActMainChat] instance.
     *
     * @param context The [ActMainChat] instance to be used as the activity context.
     * @param chatRepository The ChatRepository used for chat-related operations.
     * @param aiUserChatList A list of user chat messages to be processed.
     * @param aiRoleChatList A list of AI role messages to be processed.
     */
    public ChatCoroutineScope(ActMainChat context, ChatRepository chatRepository, ArrayList<AIGptModel> aiUserChatList, ArrayList<CategHisModel> aiRoleChatList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chatRepository, "chatRepository");
        Intrinsics.checkNotNullParameter(aiUserChatList, "aiUserChatList");
        Intrinsics.checkNotNullParameter(aiRoleChatList, "aiRoleChatList");
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.chatRepository = chatRepository;
        this.aiUserChatList = aiUserChatList;
        this.aiRoleChatList = aiRoleChatList;
        // get() cannot return null here because the context parameter still holds the activity
        // strongly.
        this.activityReference = new WeakReference<>(context);
        Object referencedActivity = this.activityReference.get();
        Intrinsics.checkNotNull(referencedActivity);
        Intrinsics.checkNotNullExpressionValue(referencedActivity, "activityReference.get()!!");
        this.activity = (ActMainChat)referencedActivity;
    }
}
