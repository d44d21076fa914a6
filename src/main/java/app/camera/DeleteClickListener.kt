/*
 * Shows a confirmation dialog for deleting the fragment's selected videos. It inflates the custom
 * layout and makes the window background transparent, so only the layout's own drawing shows. The
 * two buttons are then wired to DismissDialogClickListener and DeleteSelectedClickListener. Both
 * listeners share the dialog through one Ref.ObjectRef.
 */
package app.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import kotlin.jvm.internal.Ref

/**
 * The Downloads tab's twin of DownloadsActionListener: confirm dialog for the selected videos, the
 * first button closes it, the second deletes the selection.
 */
class DeleteClickListener(
    private val fragment: DownloadsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {

        // This list object is handed straight to the delete listener; no copy is made here.
        val selectedVideos = fragment.selectedVideos

        val builder = AlertDialog.Builder(fragment.requireActivity())
        val dialogView = fragment.layoutInflater.inflate(R.layout.kh_action_dailog, null)
        builder.setView(dialogView)

        val cancelDeleteButton = dialogView.findViewById<Button>(R.id.firslinear)
        val confirmDeleteButton = dialogView.findViewById<Button>(R.id.seclinear)

        var dialog: AlertDialog? = null
        // If create throws, dialog stays null and nothing is shown. Both buttons still get
        // listeners, holding a null dialog.
        try {
            dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        } else {
            dialog?.show()
        }

        val popupDialog = Ref.ObjectRef<AlertDialog?>().apply { element = dialog }
        cancelDeleteButton.setOnClickListener(DismissDialogClickListener(popupDialog))
        confirmDeleteButton.setOnClickListener(DeleteSelectedClickListener(fragment, selectedVideos, popupDialog))
    }
}
