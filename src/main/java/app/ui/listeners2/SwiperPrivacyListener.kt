/*
 * Same privacy-dialog flow for KSwiperAct: inflates kh_privacy_dialog and starts
 * LoadPolicyTextRunnable on a new thread with an empty StringBuilder and the privacyData view. It
 * then creates, styles and shows the dialog and hands it to DialogDismissClickListener on the
 * privacy button.
 */
package app.ui.listeners2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.sbActivities.KSwiperAct

class SwiperPrivacyListener(
    private val activity: KSwiperAct
) : View.OnClickListener {

    override fun onClick(view: View) {

        val privacyBuilder = AlertDialog.Builder(activity)
        val layoutInflater = activity.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.kh_privacy_dialog, null)

        privacyBuilder.setView(dialogView)

        val policyTextView = dialogView.findViewById<TextView>(R.id.privacyData)
        val htmlContent = StringBuilder()

        Thread(LoadPolicyTextRunnable(activity, htmlContent, policyTextView)).start()

        // Stays null if create throws. Nothing is then shown, and the accept button's listener
        // receives null.
        var privacyDialog: AlertDialog? = null
        try {
            privacyDialog = privacyBuilder.create()
            if (privacyDialog.window != null) {
                privacyDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val acceptButton = dialogView.findViewById<TextView>(R.id.privacyButton)

        // A just-created dialog is not showing yet, so this branch shows it.
        if (privacyDialog != null && privacyDialog.isShowing) {
            privacyDialog.dismiss()
        } else privacyDialog?.show()

        acceptButton.setOnClickListener(DialogDismissClickListener(privacyDialog))
    }
}
