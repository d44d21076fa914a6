/*
 * Handles a tap on the one-month plan in MainActivity. Each tap ends in exactly one of four
 * outcomes: showCancelPlansDialog, launchBillingFlow with oneMonthPlanDetails, a single toast, or
 * a logged exception. It reads the activity's plan flags, subscriptionsSupported, billingClient
 * and oneMonthPlanDetails. The only field it writes is cancelPlansConfirmed.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.helpers.CommonHelpers;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainMonthlySubscribeClickListener implements View.OnClickListener {
    /**
     * The main screen whose state decides every outcome of a tap.
     */
    public final MainActivity owner;

    public MainMonthlySubscribeClickListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.owner;
        int i = MainActivity.initMarker;
        // Runs before the try, so a null owner throws out of onClick instead of being logged.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        try {
            // Starts true and is cleared only for a null or unready client, so the single
            // clientReady test below covers both cases.
            boolean clientReady = true;
            // An owned monthly plan only shows a toast. An owned weekly or yearly plan shows the
            // subscribe dialog unless cancelPlansConfirmed is set.
            if (!mainActivity.oneMonthPurchased) {
                // For example, weeklyPurchased true and cancelPlansConfirmed false opens the
                // dialog. Once the flag is confirmed, the same flags pass on to the support check.
                if ((mainActivity.weeklyPurchased || mainActivity.oneYearPurchased) && !mainActivity.cancelPlansConfirmed) {
                    mainActivity.showCancelPlansDialog();
                    return;
                }
                // cancelPlansConfirmed lets one click past the dialog check and is then cleared.
                mainActivity.cancelPlansConfirmed = false;
                if (mainActivity.subscriptionsSupported) {
                    if (mainActivity.billingClient == null || !mainActivity.billingClient.isReady()) {
                        clientReady = false;
                    }
                    // A purchase needs subscriptions supported, a ready billingClient,
                    // and a non-null oneMonthPlanDetails; otherwise a toast is shown.
                    if (clientReady && mainActivity.oneMonthPlanDetails != null) {
                        mainActivity.launchBillingFlow(mainActivity.oneMonthPlanDetails);
                        return;
                    }
                    Toast.makeText(mainActivity.getApplicationContext(), "Server down. Try again after sometime", 0).show();
                    return;
                }
                Toast.makeText(mainActivity.getApplicationContext(), "Feature not supported. Please update your google playstore app", 0).show();
                return;
            }
            // Reached only when oneMonthPurchased is true; the dialog check is never evaluated on
            // this path.
            Toast.makeText(mainActivity.getApplicationContext(), "Already subscribed", 0).show();
        } catch (Exception e) {
            // Any exception from the checks or from launchBillingFlow ends here. It is logged
            // under billingError and no toast is shown.
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }
}
