/*
 * Opens a delete-confirmation dialog for the downloads screen and wires its two buttons: one
 * cancels, the other deletes the activity's current selectedVideos. Both button listeners reach
 * the dialog through one shared Ref holder, so they see the same instance.
 */
package app.ui.listeners2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct
import kotlin.jvm.internal.Ref

class DownloadsActionListener(
    private val activity: KDownlaodsAct
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Read at click time, so the confirm listener gets whatever list the activity holds when
        // the dialog opens.
        val selectedVideos = activity.selectedVideos

        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater

        val dialogView =
            inflater.inflate(R.layout.kh_action_dailog, null)

        builder.setView(dialogView)

        val cancelDeleteButton = dialogView.findViewById<Button>(R.id.firslinear)
        val confirmDeleteButton = dialogView.findViewById<Button>(R.id.seclinear)

        var dialog: AlertDialog? = null

        try {

            // If create or the window styling throws, dialog stays null. Nothing is then shown,
            // and both listeners below receive a holder whose element is null.
            dialog = builder.create()

            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A dialog created just above is not showing yet, so in practice this branch shows it.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog?.show()
        }

        // Both listeners read the dialog from one shared holder when clicked
        val popupDialog = Ref.ObjectRef<AlertDialog?>().apply { element = dialog }
        cancelDeleteButton.setOnClickListener(
            DeleteDialogCancelListener(popupDialog)
        )

        confirmDeleteButton.setOnClickListener(
            DeleteSelectedClickListener(
                activity,
                selectedVideos,
                popupDialog
            )
        )
    }
}
