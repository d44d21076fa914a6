/*
 * Shows the videos progress bar, runs FragmentSelectAllCoroutine on the IO dispatcher, then hides
 * the bar, refreshes the adapter and sets the delete icon from the select-all checkbox of the
 * fragment held by holder. The view steps run on the caller's context before and after the IO
 * block.
 */
package app.camera

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FragmentSelectionCoroutine(
    private val holder: DownloadsFragment.SelectionCoroutine
) {

    /**
     * Suspends until the IO work finishes. Only the progress step catches exceptions, so if the
     * fragment has no view afterwards, requireView throws out of execute.
     */
    suspend fun execute() {

        // Progress view visibility
        try {
            val activity = holder.activity
            activity.requireView().findViewById<ProgressBar>(R.id.videosProgress).visibility = View.VISIBLE
            Log.i("BackgroundThread", "onPreExecute")
        } catch (e: Exception) {
            // Failures while showing the progress are ignored
        }

        // Background work
        withContext(Dispatchers.IO) {
            FragmentSelectAllCoroutine(holder, null).invoke(this, null)
        }

        // Post execute part
        val act = holder.activity

        act.requireView().findViewById<ProgressBar>(R.id.videosProgress).visibility = View.GONE

        // Both branches refresh the adapter. The checkbox state only chooses VISIBLE or INVISIBLE
        // for the delete icon, and INVISIBLE keeps the icon's layout space.
        if (act.requireView().findViewById<CheckBox>(R.id.selectAll).isChecked) {

            act.videoAdapter.notifyDataSetChanged()
            act.requireView().findViewById<CheckBox>(R.id.selectAll).isChecked = true
            act.requireView().findViewById<ImageView>(R.id.del).visibility = View.VISIBLE

        } else {

            act.videoAdapter.notifyDataSetChanged()
            act.requireView().findViewById<CheckBox>(R.id.selectAll).isChecked = false
            act.requireView().findViewById<ImageView>(R.id.del).visibility = View.INVISIBLE
        }
    }
}
