/*
 * Builds and shows a privacy dialog from kh_privacy_dialog on click. A background thread runs
 * LoadPrivacyTextTask with an empty StringBuilder and the dialog's text view. Meanwhile the dialog
 * is created, styled and shown on the calling thread, and the done button gets
 * DialogDismissListener for that same dialog.
 */
package app.ui.listeners2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity

class FirstPrivacyListener(
    private val activity: FirstActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        val privacyBuilder = AlertDialog.Builder(activity)
        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.kh_privacy_dialog, null)

        privacyBuilder.setView(dialogView)

        val privacyTextView = dialogView.findViewById<TextView>(R.id.privacyData)

        val text = StringBuilder()
        // Started before the dialog exists, so it runs alongside creation and showing. Each click
        // starts a fresh thread.
        Thread(LoadPrivacyTextTask(activity, text, privacyTextView)).start()

        var privacyDialog: AlertDialog? = null
        try {
            privacyDialog = privacyBuilder.create()
            if (privacyDialog.window != null) {
                privacyDialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val doneButton = dialogView.findViewById<TextView>(R.id.privacyButton)

        if (privacyDialog != null && privacyDialog.isShowing) {
            privacyDialog.dismiss()
        } else privacyDialog?.show()

        doneButton.setOnClickListener(
            DialogDismissListener(privacyDialog)
        )
    }
}
