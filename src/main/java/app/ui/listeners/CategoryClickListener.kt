/*
 * Opens the main chat screen from the category question screen when the device reports a connected
 * active network, and shows a short "No internet connection" toast otherwise.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActCategoryQuestion
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat

class CategoryClickListener(val activity: ActCategoryQuestion): View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isConnected =
                manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnected
            if (isConnected) {
                // Unlike the answer screen's listener, this one does not finish the category
                // screen, so Back from the chat returns to it.
                startActivity(Intent(this, ActMainChat::class.java))
            } else {
                Toast.makeText(applicationContext, "No internet connection", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
