/*
 * Loads language entries for the search activity: LanguageLoadContinuation runs on the IO
 * dispatcher, then, back on the caller's dispatcher, the holder's search items are stored on the
 * activity and wrapped in a "Select Language" searchable dialog.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.util.Log
import com.ajithvgiri.searchdialog.SearchableDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageLoadCoroutine(
    private val holder: SearchCoroutineScope
) {
    @SuppressLint("LongLogTag")
    suspend fun execute() {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, LanguageLoadContinuation(holder, null) as suspend CoroutineScope.() -> Any?)
        with(holder) {
            try {
                // Nothing is built if the activity is finishing, and exceptions while building the
                // dialog are only logged.
                if (!activity.isFinishing){
                    activity.languageItems = getSearchListItems()
                    activity.languageDialog = SearchableDialog(
                        activity,
                        getSearchListItems(),
                        "Select Language"
                    )
                    // Item selection goes to SearchItemUpdater, which is given the same holder the
                    // load filled.
                    activity.languageDialog?.setOnItemSelected(SearchItemUpdater(holder))
                }
            } catch (e: Exception) {
                Log.i("fullQuran", "onPostExecute: $e")
            }
        }
    }
}
