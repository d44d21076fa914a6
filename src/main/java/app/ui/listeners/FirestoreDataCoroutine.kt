/*
 * Shows the activity's progress bar, runs FirestoreResultCoroutine as the block of a withContext
 * call on the IO dispatcher, then hides the bar unless the activity is finishing. Errors around
 * the progress bar are logged, and the block's String result is discarded.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirestoreDataCoroutine(private val holder: ChatTaskScope) {
    @SuppressLint("LongLogTag")
    suspend fun execute() {
        try {
            with(holder){
                if (activity.binding.progressBar.visibility != View.VISIBLE)
                    activity.binding.progressBar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.i("firestoreDb", "onPreExecute: Error = $e")
        }
        with(holder){
            // The cast lets the object be passed where withContext expects a suspend block. An
            // exception from that block is not caught here, so it leaves execute before the bar is
            // hidden.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, FirestoreResultCoroutine(holder, null) as suspend CoroutineScope.() -> String)
            try {
                if (!activity.isFinishing){
                    activity.binding.progressBar.visibility = View.GONE
                }
            } catch (e: Exception) {
                Log.i("firestoreDb", "onPostExecute: $e")
            }
        }
    }
}
