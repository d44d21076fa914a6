/*
 * Runnable that refreshes the chat screen's premium panel from the activity's purchase flags. Each
 * of the four plan rows gets its heading, and for three of them its price, drawn in a highlight
 * colour when that plan is bought and in a plain colour otherwise. If the weekly, one-month or
 * yearly flag is set, the free quota texts and the panel are hidden, the character limit labels
 * are filled in, and a Firestore read of the purchase document may be started, whose completion
 * goes on to PurchaseTaskListener. With none of those three flags set, the panel is made visible
 * instead.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import app.databinding.MainChatBinding;
import app.helpers.CommonHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class PremiumColorUpdater implements Runnable {
    /**
     * Holds the activity whose binding, purchase flags, preferences and Firestore instance run
     * reads; as a plain field it is held strongly for as long as the runnable lives.
     */
    public final ActMainChat activity;

    public PremiumColorUpdater(ActMainChat activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActMainChat this$0 = activity;
        Job runningJob = ActMainChat.chatJob;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("billingError", "initBillingClient: Update Premium 222 ");
        // Weekly row: heading and price take premium_subheading when bought and black when not.
        if (this$0.weeklyPurchased) {
            // binding is checked before each use; if it was never set, the Kotlin helper throws
            // UninitializedPropertyAccessException and the rest of the update is skipped, because
            // this part of run has no catch.
            MainChatBinding mainChatBinding = this$0.binding;
            if (mainChatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.premium_subheading, mainChatBinding.premiumLayout.weeklyMainHead);
            MainChatBinding mainChatBinding2 = this$0.binding;
            if (mainChatBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The price text is coloured directly through getResources().getColor rather than
            // through CommonHelpers.
            mainChatBinding2.premiumLayout.weekPriceText.setTextColor(this$0.getResources().getColor(R.color.premium_subheading));
        } else {
            MainChatBinding mainChatBinding3 = this$0.binding;
            if (mainChatBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.black, mainChatBinding3.premiumLayout.weeklyMainHead);
            MainChatBinding mainChatBinding4 = this$0.binding;
            if (mainChatBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding4.premiumLayout.weekPriceText.setTextColor(this$0.getResources().getColor(R.color.black));
        }
        // The one-month row follows the same rule as the weekly row.
        if (this$0.oneMonthPurchased) {
            MainChatBinding mainChatBinding5 = this$0.binding;
            if (mainChatBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.premium_subheading, mainChatBinding5.premiumLayout.month1MainHead);
            MainChatBinding mainChatBinding6 = this$0.binding;
            if (mainChatBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding6.premiumLayout.monthPriceText.setTextColor(this$0.getResources().getColor(R.color.premium_subheading));
        } else {
            MainChatBinding mainChatBinding7 = this$0.binding;
            if (mainChatBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.black, mainChatBinding7.premiumLayout.month1MainHead);
            MainChatBinding mainChatBinding8 = this$0.binding;
            if (mainChatBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding8.premiumLayout.monthPriceText.setTextColor(this$0.getResources().getColor(R.color.black));
        }
        // The three-month row recolours only its heading, directly and not through CommonHelpers;
        // its price text is not touched in this runnable.
        if (this$0.threeMonthPurchased) {
            MainChatBinding mainChatBinding9 = this$0.binding;
            if (mainChatBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding9.premiumLayout.month3MainHead.setTextColor(this$0.getResources().getColor(R.color.premium_subheading));
        } else {
            MainChatBinding mainChatBinding10 = this$0.binding;
            if (mainChatBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding10.premiumLayout.month3MainHead.setTextColor(this$0.getResources().getColor(R.color.black));
        }
        // The yearly row uses premium_whitedull when bought and white when not, for both heading
        // and price, instead of the premium_subheading and black of the other rows.
        if (this$0.oneYearPurchased) {
            MainChatBinding mainChatBinding11 = this$0.binding;
            if (mainChatBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.premium_whitedull, mainChatBinding11.premiumLayout.yearlyMainHead);
            MainChatBinding mainChatBinding12 = this$0.binding;
            if (mainChatBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.premium_whitedull, mainChatBinding12.premiumLayout.yearPriceText);
        } else {
            MainChatBinding mainChatBinding13 = this$0.binding;
            if (mainChatBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.white, mainChatBinding13.premiumLayout.yearlyMainHead);
            MainChatBinding mainChatBinding14 = this$0.binding;
            if (mainChatBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CommonHelpers.setChatRoomTextColor(this$0, R.color.white, mainChatBinding14.premiumLayout.yearPriceText);
        }
        // threeMonthPurchased is not part of this test, so a three-month purchase on its own leads
        // to the step at the end that shows the panel.
        if (this$0.weeklyPurchased || this$0.oneMonthPurchased || this$0.oneYearPurchased) {
            MainChatBinding mainChatBinding15 = this$0.binding;
            if (mainChatBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE, so the two free quota labels, lowAlgoText and the premium panel stop
            // taking layout space.
            mainChatBinding15.freeQuotaText.setVisibility(8);
            MainChatBinding mainChatBinding16 = this$0.binding;
            if (mainChatBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding16.freeQuotaTopText.setVisibility(8);
            MainChatBinding mainChatBinding17 = this$0.binding;
            if (mainChatBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding17.lowAlgoText.setVisibility(8);
            MainChatBinding mainChatBinding18 = this$0.binding;
            if (mainChatBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding18.premiumLayout.rootScroll.setVisibility(8);
            Log.i("firestoreDb", "initBillingClient: Atleast 1 Purchased ");
            MainChatBinding mainChatBinding19 = this$0.binding;
            if (mainChatBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The shown limit is four times inputTokenLimit. For example, inputTokenLimit 500 with
            // 120 characters typed reads "Characters limit: 120/2000".
            mainChatBinding19.inputTokenText.setText(CommonHelpers.buildOne("Characters limit: ").append(this$0.typedCharCount).append('/').append(this$0.inputTokenLimit * 4).toString());
            MainChatBinding mainChatBinding20 = this$0.binding;
            if (mainChatBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The top label gets the same text as inputTokenText, built again from the same two
            // fields.
            mainChatBinding20.inputTokenTopText.setText(CommonHelpers.buildOne("Characters limit: ").append(this$0.typedCharCount).append('/').append(this$0.inputTokenLimit * 4).toString());
            try {
                // The purchase document is fetched only when the isOneSubscribed preference is
                // true; a missing entry counts as false.
                if (this$0.getPrefs().getBoolean("isOneSubscribed", false)) {
                    FirebaseFirestore firebaseFirestore = this$0.firestore;
                    // A null firestore skips the fetch without any log.
                    if (firebaseFirestore != null) {
                        // get() returns a pending Task at once; the document arrives later through
                        // the listeners.
                        Task<DocumentSnapshot> task = firebaseFirestore.collection("purchaseCol").document("purchaseDoc").get();
                        if (task != null) {
                            // The completion listener runs on success and on failure alike; the
                            // failure listener is attached in addition for the failure case.
                            task.addOnCompleteListener(new PurchaseTaskListener(this$0));
                            task.addOnFailureListener(new FirestoreFailureListener(this$0));
                        }
                    }
                    // Every path through this branch returns, so the panel below is shown only
                    // when none of the three flags is set.
                    return;
                }
                return;
            } catch (Exception e) {
                // An exception from the preference read or the Firestore call is logged and ends
                // run, and the panel stays hidden.
                Log.i("firestoreDb", Intrinsics.stringPlus("onComplete: Exception = ", e));
                return;
            }
        }
        MainChatBinding mainChatBinding21 = this$0.binding;
        if (mainChatBinding21 != null) {
            // 0 is View.VISIBLE, so the panel shows even if it was hidden before.
            mainChatBinding21.premiumLayout.rootScroll.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
