/*
 * Decides what a tap on ActMainChat's remaining-tokens control does. Every value it checks belongs
 * to the activity: prefs, tokenUsage and the three plan flags. It either opens TokenRemainAct or
 * shows one of two toasts, and it tests the subscription flag before the plan details.
 */
package app.ui.listeners

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.TokenRemainAct
import java.io.Serializable

/**
 * Holds only the activity, so each click rereads the activity's current fields rather than values
 * captured earlier.
 */
class TokenRemainClickListener(val activity: ActMainChat) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Inside with(activity), prefs, tokenUsage, the flags, startActivity and the Toast context
        // all resolve against the activity.
        with(activity) {
            try {
                // Only users flagged as subscribed in preferences get past here; the flag defaults
                // to false when unset.
                if (prefs.getBoolean("isOneSubscribed", false)) {
                    // Needs loaded plan details and at least one completed plan flag; otherwise a
                    // retry message is shown.
                    if (tokenUsage != null && (weeklyPurchased || oneMonthPurchased || oneYearPurchased)) {
                        // Passes the details and all three flags so the next screen sees the same
                        // state.
                        startActivity(
                            Intent(
                                this,
                                TokenRemainAct::class.java
                            ).putExtra("subsDetailModel", tokenUsage as Serializable)
                                .putExtra("isWeeklyDone", weeklyPurchased)
                                .putExtra("is1MonthDone", oneMonthPurchased)
                                .putExtra("is1YearDone", oneYearPurchased)
                        )
                    } else {
                        // Reached when subscribed but tokenUsage is null or every plan flag is
                        // false. For example, all three flags false gives this toast.
                        Toast.makeText(
                            this,
                            "Error in getting details. Try after some time.",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(this, "Please subscribe any plan first.", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                // An exception, such as the cast of tokenUsage to Serializable failing, is logged
                // at info level under "firestoreDb"; the tap then has no other effect.
                Log.i("firestoreDb", "onResponse: Failed = $e")
            }
        }
    }
}
