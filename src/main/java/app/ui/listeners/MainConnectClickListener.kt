/*
 * Opens the main chat screen from the main activity when the connectivity service reports a
 * connected active network, and leaves the main activity on the back stack; without a connected
 * network it shows a short "No internet connection" toast instead.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import android.widget.Toast
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity

class MainConnectClickListener(
    val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        with(activity) {
            try {
                val activeNetworkInfo =
                    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // A null active network, as on a device with no network at all, counts as
                // disconnected.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                    startActivity(Intent(this, ActMainChat::class.java))
                } else {
                    Toast.makeText(applicationContext, "No internet connection", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e: Exception) {
                // Any exception from the service lookup or from starting the chat activity is only
                // logged, and the click then does nothing further.
                Log.i("billingError", "initBillingClient: Error = $e ")
            }
        }
    }
}
