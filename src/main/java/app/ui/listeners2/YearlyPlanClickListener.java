/*
 * Click handler for FirstActivity's yearly plan, with the same outcomes as the other plan rows. It
 * shows a toast when the yearly plan is owned and the cancel-plans dialog when a weekly or monthly
 * plan is. Otherwise it starts a purchase through startPurchaseFlow with yearlyDetails, or shows a
 * toast naming why billing was not started.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import app.helpers.CommonHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class YearlyPlanClickListener implements View.OnClickListener { public final FirstActivity activity; public YearlyPlanClickListener(FirstActivity activity) { this.activity = activity; }
    @Override public final void onClick(View view) { FirstActivity a = activity; int d = FirstActivity.DEFAULT_FLAGS; Intrinsics.checkNotNullParameter(a, "this$0");
            try {
                if (a.yearlyPurchased) {
                    Toast.makeText(a.getApplicationContext(), "Already subscribed", 0).show();
                } else if (!a.weeklyPurchased && !a.monthlyPurchased || a.isPaused) {
                    a.isPaused = false;
                    if (a.subscriptionsLoaded) { BillingClient client = a.billingClient; boolean ready = (client != null && client.isReady()) ? true : false; if (ready) { ProductDetails dets = a.yearlyDetails; if (dets != null) { a.startPurchaseFlow(dets); return; } } } else {
                        Toast.makeText(a.getApplicationContext(), "Feature not supported. Please update your google playstore app", 0).show();
                        return;
                    }
                    Toast.makeText(a.getApplicationContext(), "Server down. Try again after sometime", 0).show();
                } else { a.showCancelPlansDialog(); }
            } catch (Exception e) { CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError"); } } }
