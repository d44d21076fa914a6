/*
 * Opens a login web page in a browser from ActKeyGuide, but only after ConnectivityManager reports
 * a connected active network. The network lookup, intent and launch all run inside with(activity),
 * so getSystemService, startActivity and applicationContext all belong to the activity.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide

/**
 * Holds the key-guide screen that supplies the context and starts the browser.
 */
class OpenAiLoginClickListener(val activity: ActKeyGuide): View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            // Any exception from the lookup or the launch is reported in a toast.
            try {
                val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null activeNetworkInfo counts as offline and leads to the no-internet toast.
                val isConnected =
                    manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
                // Opens the login page in a browser only when a network is connected; otherwise a
                // toast is shown.
                if (isConnected) {
                    // ACTION_VIEW with a web URI lets the system choose a browser. If none can
                    // handle it, startActivity throws and the catch shows the could-not-open
                    // toast.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://beta.openai.com/login/")
                    startActivity(intent)
                }
                else Toast.makeText(applicationContext, "No internet available!", Toast.LENGTH_SHORT).show()
            } catch (e : Exception){ Toast.makeText(applicationContext, "Could not open the browser", Toast.LENGTH_SHORT).show() }
        }
    }
}
