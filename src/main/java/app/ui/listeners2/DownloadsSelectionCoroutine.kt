/*
 * Activity counterpart of the fragment selection flow: it shows the videos progress bar, runs
 * SelectAllCoroutine on the IO dispatcher, then hides the bar and refreshes videoAdapter. The
 * delete icon is shown only while the select-all checkbox is checked. View lookups use
 * findViewById on the activity held by holder.
 */
package app.ui.listeners2

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadsSelectionCoroutine(
    private val holder: KDownlaodsAct.SelectionCoroutine
) {
    /**
     * Only showing the progress is guarded. Exceptions from the IO block or from the later view
     * updates propagate to the caller.
     */
    suspend fun execute() {

        try {
            val activity = holder.activity
            activity.findViewById<ProgressBar>(R.id.videosProgress).visibility = View.VISIBLE
            Log.i("BackgroundThread", "onPreExecute")
        } catch (e: Exception) {
            // Failures while showing the progress are ignored
        }

        withContext(Dispatchers.IO) {
            SelectAllCoroutine(holder, null).invoke(this, null)
        }

        val act = holder.activity

        act.findViewById<ProgressBar>(R.id.videosProgress).visibility = View.GONE

        if (act.findViewById<CheckBox>(R.id.selectAll).isChecked) {

            act.videoAdapter.notifyDataSetChanged()
            act.findViewById<CheckBox>(R.id.selectAll).isChecked = true
            act.findViewById<ImageView>(R.id.del).visibility = View.VISIBLE

        } else {

            act.videoAdapter.notifyDataSetChanged()
            act.findViewById<CheckBox>(R.id.selectAll).isChecked = false
            // INVISIBLE rather than GONE keeps the icon's layout space while the checkbox is
            // unchecked.
            act.findViewById<ImageView>(R.id.del).visibility = View.INVISIBLE
        }
    }
}
