package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import d.l.a.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirestoreDataCoroutine(private val holder: ChatTaskScope) {
    @SuppressLint("LongLogTag")
    suspend fun execute() {
        try {
            with(holder){
                // The progress bar is shown before the IO work; a failure here is only logged and
                // the load still runs.
                if (activity.binding.progressBar.visibility != View.VISIBLE)
                    activity.binding.progressBar.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.i("firestoreDb", "onPreExecute: Error = $e")
        }
        with(holder){
            withContext(Dispatchers.IO) {
                FirestoreResultCoroutine(holder).execute()
            }
            try {
                // Only when the activity is not finishing after the IO step.
                if (!activity.isFinishing){
                    activity.binding.progressBar.visibility = View.GONE
                    m_2.P(this)
                }
            } catch (e: Exception) {
                Log.i("firestoreDb", "onPostExecute: $e")
            }
        }
    }
}
