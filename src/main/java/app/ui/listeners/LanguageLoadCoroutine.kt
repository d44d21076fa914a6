package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import d.c.a.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageLoadCoroutine(
    private val holder: SearchCoroutineScope
) {
    @SuppressLint("LongLogTag")
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Loading runs on the IO dispatcher; the dialog setup below resumes only after it
            // returns.
            LanguageLoadContinuation(holder).execute()
        }
        with(holder) {
            try {
                // Skip the dialog setup while the activity is closing.
                if (!activity.isFinishing){
                    activity.languageItems = getSearchListItems()
                    activity.languageDialog = c_2(
                        activity,
                        getSearchListItems(),
                        "Select Language"
                    )
                    activity.languageDialog?.c = SearchItemUpdater(holder)
                }
            } catch (e: Exception) {
                Log.i("fullQuran", "onPostExecute: $e")
            }
        }
    }
}
