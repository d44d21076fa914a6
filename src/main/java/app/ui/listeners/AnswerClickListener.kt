/*
 * Handles a click on the answer screen by asking the system ConnectivityManager for the active
 * network; when one is connected it opens the main chat screen and closes the answer screen, and
 * otherwise it shows a short toast.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActAnswer
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat

class AnswerClickListener(val activity: ActAnswer): View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network, as on a device with no network at all, counts as
            // disconnected.
            val isConnected =
                manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
            if (isConnected) {
                startActivity(Intent(this, ActMainChat::class.java))
                // Finishing removes the answer screen from the back stack, so Back from the chat
                // does not return to it.
                finish()
            } else {
                Toast.makeText(applicationContext, "No internet connection", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
