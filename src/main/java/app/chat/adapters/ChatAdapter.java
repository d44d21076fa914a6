/*
 * Shows a chat conversation in a RecyclerView from one of two lists, chosen once by roleMode:
 * AIGptModel items for plain chat or CategHisModel items for role chats. Each row has an AI bubble
 * and a user bubble that are shown or hidden by the item's isAi and isUser flags; in role mode it
 * can also show a date header. AI text is animated by a TyperTextView on the first bind and set
 * directly afterwards, tracked by each item's isTyped flag, which the adapter writes back. Click
 * and long-click listeners are created on every bind and forward to an externally assigned
 * ChatItemListener, passing both lists.
 */
package app.chat.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;

import com.hanks.htextview.typer.TyperTextView;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used when roleMode is false. Both lists are held by reference, so callers add messages to
     * them and then notify the adapter.
     */
    public final ArrayList<AIGptModel> chatList;
    /**
     * dateFormat and calendar are created in onCreateViewHolder, so they are null until the first
     * holder exists; the bind code checks for that.
     */
    public SimpleDateFormat dateFormat;
    public Calendar calendar;
    /**
     * Set from outside; each click listener reads it at click time and does nothing while it is
     * null.
     */
    public ChatItemListener listener;
    /**
     * Fixed at construction; it picks which list getItemCount and onBindViewHolder read.
     */
    public final boolean roleMode;
    public final ArrayList<CategHisModel> roleChatList;

    /**
     * Looks up the five row views once. Each lookup is checked as non-null, so a layout missing
     * any of these ids fails when the holder is created rather than during binding.
     */
    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout userLayout;
        public RelativeLayout aiLayout;
        public TextView userText;
        public TextView dateText;
        public TyperTextView aiText;

        public ChatViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.userRel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.userRel)");
            this.userLayout = (RelativeLayout) findViewById;
            View aiRelView = view.findViewById(R.id.aiRel);
            Intrinsics.checkNotNullExpressionValue(aiRelView, "view.findViewById(R.id.aiRel)");
            this.aiLayout = (RelativeLayout) aiRelView;
            View userTypeView = view.findViewById(R.id.userTypeText);
            Intrinsics.checkNotNullExpressionValue(userTypeView, "view.findViewById(R.id.userTypeText)");
            this.userText = (TextView) userTypeView;
            View dateTextView = view.findViewById(R.id.datText);
            Intrinsics.checkNotNullExpressionValue(dateTextView, "view.findViewById(R.id.datText)");
            this.dateText = (TextView) dateTextView;
            View aiTypeView = view.findViewById(R.id.aiTypeText);
            Intrinsics.checkNotNullExpressionValue(aiTypeView, "view.findViewById(R.id.aiTypeText)");
            this.aiText = (TyperTextView) aiTypeView;
        }
    }

    /**
     * Both lists are passed whatever the mode, so implementers must pick the one that matches.
     * fromAi is true from the AI bubble and false from the user bubble; aiLayout is the row's AI
     * bubble in both cases.
     */
    public interface ChatItemListener {
        void onChatClick(int position, ArrayList<AIGptModel> chatList, ArrayList<CategHisModel> roleChatList);

        void onChatLongClick(int position, ArrayList<AIGptModel> chatList, ArrayList<CategHisModel> roleChatList, boolean fromAi, RelativeLayout aiLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatAdapter chatAdapter = this;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        // Any exception while binding, such as an index out of range, is only logged. The row is
        // then left partly bound and may keep the listeners from its previous item.
        try {
            if (chatAdapter.roleMode) {
                // Show a date header when the next message belongs to another day
                if (chatAdapter.roleChatList.get(position).date.length() > 0 && position + 1 < chatAdapter.roleChatList.size() && !Intrinsics.areEqual(chatAdapter.roleChatList.get(position).date, chatAdapter.roleChatList.get(position + 1).date)) {
                    chatViewHolder.dateText.setVisibility(View.VISIBLE);
                    Calendar calendar2 = chatAdapter.calendar;
                    if (calendar2 != null) {
                        // The calendar is reset to the current time on every bind, so the "Today"
                        // label follows the clock rather than the time the holder was created.
                        calendar2.setTime(new Date());
                    }
                    SimpleDateFormat simpleDateFormat = chatAdapter.dateFormat;
                    String format;
                    // With no formatter the result stays null, the equality test below fails, and
                    // the raw date is shown.
                    if (simpleDateFormat == null) {
                        format = null;
                    } else {
                        Calendar calendar3 = chatAdapter.calendar;
                        Intrinsics.checkNotNull(calendar3);
                        format = simpleDateFormat.format(calendar3.getTime());
                    }
                    // Today's date formatted as "dd MMMM EEEE" is compared case-sensitively with
                    // the next item's stored date; dates stored in any other pattern never read
                    // "Today".
                    if (StringsKt.equals(format, chatAdapter.roleChatList.get(position + 1).date, false)) {
                        chatViewHolder.dateText.setText("Today");
                    } else {
                        chatViewHolder.dateText.setText(chatAdapter.roleChatList.get(position + 1).date);
                    }
                } else {
                    chatViewHolder.dateText.setVisibility(View.GONE);
                }
                // isAi and isUser are checked separately: an item with both flags shows both
                // bubbles, and one with neither shows an empty row.
                if (chatAdapter.roleChatList.get(position).isAi) {
                    chatViewHolder.aiLayout.setVisibility(View.VISIBLE);
                    if (chatAdapter.roleChatList.get(position).isTyped) {
                        chatViewHolder.aiText.setText(chatAdapter.roleChatList.get(position).aiMessage);
                    } else {
                        // The first bind animates the text and marks the item typed, so scrolling
                        // back rebinds with plain text instead of replaying the animation.
                        chatViewHolder.aiText.animateText(chatAdapter.roleChatList.get(position).aiMessage);
                        chatAdapter.roleChatList.get(position).isTyped = true;
                    }
                } else {
                    chatViewHolder.aiLayout.setVisibility(View.GONE);
                }
                if (!chatAdapter.roleChatList.get(position).isUser) {
                    chatViewHolder.userLayout.setVisibility(View.GONE);
                } else {
                    chatViewHolder.userLayout.setVisibility(View.VISIBLE);
                    chatViewHolder.userText.setText(chatAdapter.roleChatList.get(position).userMessage);
                }
            } else {
                if (chatAdapter.chatList.get(position).isAi) {
                    chatViewHolder.aiLayout.setVisibility(View.VISIBLE);
                    if (chatAdapter.chatList.get(position).isTyped) {
                        chatViewHolder.aiText.setText(chatAdapter.chatList.get(position).aiMessage);
                    } else {
                        chatViewHolder.aiText.animateText(chatAdapter.chatList.get(position).aiMessage);
                        chatAdapter.chatList.get(position).isTyped = true;
                    }
                } else {
                    chatViewHolder.aiLayout.setVisibility(View.GONE);
                }
                if (!chatAdapter.chatList.get(position).isUser) {
                    chatViewHolder.userLayout.setVisibility(View.GONE);
                } else {
                    chatViewHolder.userLayout.setVisibility(View.VISIBLE);
                    chatViewHolder.userText.setText(chatAdapter.chatList.get(position).userMessage);
                }
            }
            // New listeners are made on each bind and capture this bind's position; they become
            // stale if items are inserted above without a rebind.
            chatViewHolder.aiLayout.setOnClickListener(new ChatItemClickListener(chatAdapter, position));
            chatViewHolder.aiLayout.setOnLongClickListener(new AiLongClickListener(chatAdapter, position, chatViewHolder));
            chatViewHolder.userLayout.setOnLongClickListener(new UserLongClickListener(chatAdapter, position, chatViewHolder));
        } catch (Exception e2) {
            Log.i("seeChatGPT", Intrinsics.stringPlus("onCreateView: Prayer Gre = 333 = ", e2));
        }
    }

    public ChatAdapter(Context context, ArrayList<AIGptModel> aIChatList, ArrayList<CategHisModel> aiRoleChatList, boolean roleMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(aIChatList, "aIChatList");
        Intrinsics.checkNotNullParameter(aiRoleChatList, "aiRoleChatList");
        this.chatList = aIChatList;
        this.roleChatList = aiRoleChatList;
        this.roleMode = roleMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A new US-locale formatter and calendar are made for every holder, so month and weekday
        // names are always English and must match the stored date strings.
        this.dateFormat = new SimpleDateFormat("dd MMMM EEEE", Locale.US);
        this.calendar = Calendar.getInstance();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.aichat_rowadapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …owadapter, parent, false)");
        return new ChatViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Counts only the list the mode selects; the other list may hold any number of items
        // without affecting the rows.
        return this.roleMode ? this.roleChatList.size() : this.chatList.size();
    }
}
