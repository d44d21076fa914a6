/*
 * Drives a chat-history load for the chat activity: it shows the progress bar, runs
 * ChatDataLoadCoroutine on the IO dispatcher, then hides the bar and, if any history was loaded,
 * hands both lists to the activity and binds a new ChatAdapter to its recycler view. The holder
 * carries both the activity and the lists the load fills.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import app.chat.adapters.ChatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ChatDataPostCoroutine(private val holder: ChatCoroutineScope) {
    @SuppressLint("LongLogTag")
    suspend fun execute() {
        // A failure while showing the progress bar is swallowed so the load still runs.
        try {
            with(holder){
                if (activity.binding.progressBar.visibility != View.VISIBLE)
                    activity.binding.progressBar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {}

        // The DAO queries run off the caller's thread; withContext resumes on the caller's
        // dispatcher, where the view updates below run.
        withContext(Dispatchers.IO){
            ChatDataLoadCoroutine(holder).execute()
        }

        with(holder){
            try {
                // A finishing activity gets no view updates at all.
                if (!activity.isFinishing){
                    activity.binding.progressBar.visibility = View.GONE
                    // isActive is read from the holder's scope, so a cancelled scope leaves the
                    // list as it was.
                    if (isActive) {
                        // With both lists empty the existing adapter stays in place; the progress
                        // bar has already been hidden above.
                        if (aiUserChatList.isEmpty() && aiRoleChatList.isEmpty()){
                            return
                        }
                        activity.aiUserChatList = aiUserChatList
                        activity.aiRoleChatList = aiRoleChatList

                        activity.chatAdapter = ChatAdapter(
                            activity,
                            aiUserChatList,
                            aiRoleChatList,
                            activity.isCategoryMode
                        )
                        activity.getChatRecyclerView().adapter = activity.chatAdapter
                        // The activity itself receives the adapter's listener callbacks.
                        activity.chatAdapter.listener = activity
                    }
                }
            } catch (e: Exception) {
                Log.i("fullQuran", "onPostExecute: $e")
            }
        }
    }
}
