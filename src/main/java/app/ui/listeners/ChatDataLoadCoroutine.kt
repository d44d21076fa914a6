/*
 * Loads chat history from the repository's DAO into the lists held by the shared
 * ChatCoroutineScope, choosing category history or general history by the activity's mode;
 * ChatDataPostCoroutine runs it on the IO dispatcher and then reads those lists.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel

class ChatDataLoadCoroutine(
    private val task: ChatCoroutineScope
) {
    @SuppressLint("LongLogTag")
    suspend fun execute(): String {
        with(task) {
            try {
                // If get() returns null, the comparison with true is false and the general history
                // branch runs.
                if (activityReference.get()?.isCategoryMode == true) {
                    aiRoleChatList =
                        chatRepository.chatDao?.getCategoryHistory(activityReference.get()!!.chatRoleName) as ArrayList<CategHisModel>
                } else {
                    aiUserChatList = chatRepository.chatDao?.aiHistory as ArrayList<AIGptModel>
                }
            } catch (e: Exception) {
                Log.i("fullQuran", "doInBackground: $e")
            }
        }

        // The returned string is fixed, and ChatDataPostCoroutine ignores it.
        return "GotResult"
    }
}
