/*
 * Runs the home screen of a chat app: a list of eight entries that open a category screen or a
 * store page, and a premium panel that sells four subscription plans through the Play Billing
 * library. onCreate builds the list, creates the BillingClient with this activity as its purchase
 * listener, wires the click listeners and connects through initBillingClient. Once connected, the
 * setup callback checks subscription support, queries owned subscriptions and requests details for
 * the four product ids. Results of a purchase flow arrive in onPurchasesUpdated, and a successful
 * one is passed to handlePurchases. handlePurchases verifies and acknowledges purchases, records
 * per-plan flags, stores the combined flag in preferences and posts a premium UI refresh. The
 * isDestroyed and retryCount fields control reconnection, and onDestroy ends the connection.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.MainBinding;
import app.chat.adapters.MainListAdapter;
import app.billing.Security;
import app.ui.listeners.CloseActivityClickListener;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.HideBannerClickListener;
import app.ui.listeners.HideMainPanelListener;
import app.ui.listeners.KeyGuideClick;
import app.ui.listeners.MainResumePurchasesListener;
import app.ui.listeners.MainActivityVisibilityListener;
import app.ui.listeners.MainBillingAcknowledgeListener;
import app.ui.listeners.MainConnectClickListener;
import app.ui.listeners.MainThreeMonthSubscribeClickListener;
import app.ui.listeners.MainMorePlansToggleListener;
import app.ui.listeners.ManageSubscriptionListener;
import app.ui.listeners.PolicyDialogClick;
import app.ui.listeners.PremiumThemeUpdater;
import app.ui.listeners.PrivacyPolicyListener;
import app.ui.listeners.ProductDetailsListener;
import app.ui.listeners.MainSetupPurchasesListener;
import app.ui.listeners.MainAlreadyOwnedPurchasesListener;
import app.ui.listeners.MainWeeklySubscribeClickListener;
import app.ui.listeners.MainYearlySubscribeClickListener;
import app.ui.listeners.MainMonthlySubscribeClickListener;
import app.ai.chat.bot.ui.models.MainItem;
import app.helpers.CommonHelpers;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener, MainListAdapter.MainListInterface {
    /**
     * All three constants hold the same value, 0.
     */
    public static final int REQUEST_CODE = 0, Companion = REQUEST_CODE, initMarker = REQUEST_CODE;
    /**
     * Assigned in onCreate from the inflated layout; the listeners and onBackPressed reach every
     * view through it.
     */
    public MainBinding binding;
    public StringBuilder privacyTextBuilder;
    public TextView privacyDataText = null;
    public ScrollView scrollView = null;
    /**
     * onDestroy dismisses this dialog if it is showing; it is a separate field from
     * subscribeDialog.
     */
    public AlertDialog dialog = null;
    /**
     * The "billingPref" preferences file, opened in private mode (0); handlePurchases writes the
     * "isOneSubscribed" flag here.
     */
    public SharedPreferences billingPreferences;
    /**
     * Built in onCreate and stays null if onCreate throws before that step, which is why every use
     * checks it for null first.
     */
    public BillingClient billingClient;
    /**
     * Latest answer to the subscriptions feature check; response code 0 means the feature is
     * supported.
     */
    public BillingResult subscriptionResult;
    /**
     * Set to true once the feature check returns code 0; this class never sets it back to false.
     */
    public boolean subscriptionsSupported;
    /**
     * Counts reconnection attempts from both connection callbacks. It is never reset here, so the
     * limit of three covers the whole life of the activity, not each disconnect.
     */
    public int retryCount;
    /**
     * Details for each plan start as null; launchBillingFlow does nothing when given null, so a
     * tap before the details arrive starts no purchase.
     */
    public ProductDetails weeklyPlanDetails = null;
    public ProductDetails oneMonthPlanDetails = null;
    public ProductDetails threeMonthPlanDetails = null;
    public ProductDetails oneYearPlanDetails = null;
    /**
     * Per-plan flags from handlePurchases: true only for a verified purchase that is already
     * acknowledged, false when that plan's purchase is pending or in an unspecified state.
     */
    public boolean weeklyPurchased;
    public boolean oneMonthPurchased;
    public boolean threeMonthPurchased;
    public boolean oneYearPurchased;
    /**
     * Reset to false at the start of each handlePurchases pass and then saved as
     * "isOneSubscribed", so it reflects only the last list that was handled.
     */
    public boolean anyPurchased;
    /**
     * Set to false before the first connection and to true in onDestroy; the connection callbacks
     * read it before they try to reconnect.
     */
    public boolean isDestroyed;
    public AlertDialog.Builder dialogBuilder;
    /**
     * The confirmation dialog from showCancelPlansDialog; back presses and new calls dismiss it
     * first.
     */
    public AlertDialog subscribeDialog;
    public boolean cancelPlansConfirmed;
    public RecyclerView mainListRecycler;
    public MainListAdapter mainListAdapter;
    /**
     * Entries shown by the recycler; a clicked entry's index decides whether it opens a category
     * or a store page.
     */
    public ArrayList<MainItem> mainList;
    /**
     * Each product id is compared with the first product of every purchase in handlePurchases and
     * is sent in the details query, so it must equal the id set up in the store.
     */
    public String weeklyProductId = "ai_chat_weekly_product_id";
    public String oneMonthProductId = "ai_chat_1month_product_id";
    public String threeMonthProductId = "ai_chat_3month_product_id";
    public String oneYearProductId = "ai_chat_1year_product_id";
    /**
     * A single acknowledge listener shared by every acknowledgement that handlePurchases sends.
     */
    public AcknowledgePurchaseResponseListener purchaseListener = new MainBillingAcknowledgeListener(this);

    public MainActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Throws if the field has not been assigned yet, so it must not be called before setupMainList
     * creates the list.
     */
    public final ArrayList<MainItem> getMainList() {
        ArrayList<MainItem> list = this.mainList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainList");
        }
        return list;
    }

    /**
     * Throws until setupMainList copies the recycler from the binding, so it only works after that
     * step.
     */
    public final RecyclerView getMainListRecycler() {
        RecyclerView recycler = this.mainListRecycler;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainListRecycler");
        }
        return recycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflating and setting the content view come first because every later step,
            // including setupMainList, reads views from binding.
            MainBinding inflated = MainBinding.inflate(getLayoutInflater());
            binding = inflated;
            setContentView(inflated.rootView);
            getSharedPreferences("rating", 0);
            billingPreferences = getSharedPreferences("billingPref", 0);
            // The list is built before billing starts so the screen can be used even if the
            // billing connection fails.
            setupMainList();
            // Registering this activity as the listener routes every purchase flow result to
            // onPurchasesUpdated; enablePendingPurchases lets the client accept purchases that are
            // still pending.
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
            // Must be false before initBillingClient, or the connection callbacks would skip their
            // retries.
            isDestroyed = false;
            initBillingClient();
            // If any earlier step throws, the catch below logs the error and none of these click
            // listeners are attached.
            binding.premiumImage.setOnClickListener(new MainActivityVisibilityListener(this));
            binding.backButton.setOnClickListener(new CloseActivityClickListener(this));
            binding.keyGuideImage.setOnClickListener(new KeyGuideClick(this));
            binding.exploreButton.setOnClickListener(new MainConnectClickListener(this));
            binding.privacyButton.setOnClickListener(new PolicyDialogClick(this));
            binding.premiumLayout.moreSubsClick.setOnClickListener(new MainMorePlansToggleListener(this));
            binding.premiumLayout.premiumBack.setOnClickListener(new HideMainPanelListener(this));
            binding.premiumLayout.continueClick.setOnClickListener(new HideBannerClickListener(this));
            binding.premiumLayout.manageSubsText.setOnClickListener(new ManageSubscriptionListener(this));
            binding.premiumLayout.privacyPremium.setOnClickListener(new PrivacyPolicyListener(this));
            binding.premiumLayout.weeklyLin.setOnClickListener(new MainWeeklySubscribeClickListener(this));
            binding.premiumLayout.month1Lin.setOnClickListener(new MainMonthlySubscribeClickListener(this));
            binding.premiumLayout.month3Lin.setOnClickListener(new MainThreeMonthSubscribeClickListener(this));
            binding.premiumLayout.year1Lin.setOnClickListener(new MainYearlySubscribeClickListener(this));
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public final void setupMainList() {
        try {
            // A new list replaces the old one on every call, so calling again does not duplicate
            // entries.
            mainList = new ArrayList<>();
            getMainList().add(new MainItem(R.drawable.img_humor, "Joke & Humor"));
            getMainList().add(new MainItem(R.drawable.img_cooking, "Cooking"));
            getMainList().add(new MainItem(R.drawable.img_fitness, "Fitness"));
            getMainList().add(new MainItem(R.drawable.img_financial, "Financial Advisor"));
            getMainList().add(new MainItem(R.drawable.img_health, "Health"));
            getMainList().add(new MainItem(R.drawable.img_technology, "Technology"));
            // The last two entries, at positions 6 and 7, are the ones onMainListItemClick opens
            // as store pages, so their order and titles must stay in step with that method.
            getMainList().add(new MainItem(R.drawable.ad_first_icon, "Talkify (AD)"));
            getMainList().add(new MainItem(R.drawable.ad_sec_icon, "AI ChatBot (AD)"));
            mainListRecycler = binding.mainListRecycler;
            // Nested scrolling is turned off, so the recycler does not start its own nested scroll
            // inside the scrolling parent.
            getMainListRecycler().setNestedScrollingEnabled(false);
            getMainListRecycler().setDrawingCacheEnabled(true);
            // Orientation 1 is vertical, and the items are not laid out in reverse.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            getMainListRecycler().setLayoutManager(layoutManager);
            mainListAdapter = new MainListAdapter(this, getMainList());
            getMainListRecycler().setAdapter(mainListAdapter);
            // Clicks come back to this activity through the adapter's interface field, which is
            // set here after the adapter is created.
            mainListAdapter.mainListInterface = this;
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    public final void showCancelPlansDialog() {
        try {
            // An existing dialog is closed first, so only one confirmation dialog is on screen at
            // a time.
            Dialog currentDialog = this.subscribeDialog;
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            ConfirmDialogClickListener confirmListener = new ConfirmDialogClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            dialogBuilder = builder;
            builder.setMessage("Please cancel already subscribed plans before subscribing new one, otherwise previous plans keep charging you.");
            builder.setPositiveButton("Got It", confirmListener);
            // Not cancelable, so back presses and taps outside do not close it; only the "Got It"
            // button, handled by ConfirmDialogClickListener, does.
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            this.subscribeDialog = alertDialog;
            if (alertDialog != null) {
                alertDialog.show();
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    @Override
    public void onMainListItemClick(int position, ArrayList<MainItem> mainList) {
        try {
            Intent intent;
            // The last two entries of the list open store pages instead of a chat category
            if (position == 6 && StringsKt.equals(mainList.get(position).title, "Talkify (AD)", true)) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.ai.face.animator.sing.talk");
                intent = new Intent("android.intent.action.VIEW", uri);
            } else {
                // The title check is case-insensitive and must match as well as the position. For
                // example, position 7 with a changed title falls through to the category screen.
                if (position != 7 || !StringsKt.equals(mainList.get(position).title, "AI ChatBot (AD)", true)) {
                    // Categories are numbered from 1, so position 0 sends "1" and position 5 sends
                    // "6".
                    startActivity(new Intent(this, ActCategoryQuestion.class)
                            .putExtra("category", String.valueOf(position + 1)));
                    return;
                }
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.aitool.ai.chatapp");
                intent = new Intent("android.intent.action.VIEW", uri);
            }
            startActivity(intent);
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back presses close things in this order: the open dialog, then the visible premium
            // panel, and only then the activity.
            Dialog currentDialog = this.subscribeDialog;
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            } else {
                MainBinding mainBinding = this.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // Hiding the premium panel uses the press instead of leaving the screen.
                if (mainBinding.premiumLayout.rootScroll.getVisibility() == View.VISIBLE) {
                    mainBinding = this.binding;
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    mainBinding.premiumLayout.rootScroll.setVisibility(View.GONE);
                } else {
                    this.finish();
                }

            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
    }


    @Override
    public void onResume() {
        boolean isSupported;
        super.onResume();

        try {
            BillingClient client = this.billingClient;
            // If the connection started in onCreate has not finished yet, nothing is queried here;
            // the setup callback in initBillingClient runs its own query when it finishes.
            if (client != null) {
                if (client.isReady()) {
                    BillingClient readyClient = this.billingClient;
                    BillingResult featureResult;
                    if (readyClient == null) {
                        featureResult = null;
                    } else {
                        featureResult = readyClient.isFeatureSupported("subscriptions");
                    }

                    this.subscriptionResult = featureResult;
                    isSupported = false;
                    if (this.subscriptionResult != null) {
                        featureResult = this.subscriptionResult;
                        // Code 0 is OK, so owned subscriptions are queried again on each resume
                        // only when the feature is confirmed as supported.
                        if (featureResult != null && featureResult.getResponseCode() == 0) {
                            isSupported = true;
                        }

                        if (isSupported) {
                            this.subscriptionsSupported = true;
                            readyClient = this.billingClient;
                            if (readyClient != null) {
                                // Results go to MainResumePurchasesListener, not to
                                // handlePurchases directly.
                                readyClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.ProductType.SUBS).build(), new MainResumePurchasesListener(this));

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }

    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billResult, List<Purchase> purchases) {
        // Toasts are shown only when the lifecycle is STARTED or RESUMED, so no message appears
        // while the screen is in the background.
        Lifecycle.State started = Lifecycle.State.STARTED;
        Lifecycle.State resumed = Lifecycle.State.RESUMED;
        Intrinsics.checkNotNullParameter(billResult, "billResult");

        try {
            int responseCode = billResult.getResponseCode();
            Toast toast;
            // Code 0 with a non-null list is a completed flow; an OK code with a null list falls
            // through to the generic error branch below.
            if (responseCode == 0 && purchases != null) {
                this.handlePurchases(purchases);
                Log.i("billingError", "purchase successful");
            } else if (responseCode == 7) {
                Lifecycle.State currentState = this.getLifecycle().getCurrentState();
                if (currentState == resumed || currentState == started) {
                    toast = Toast.makeText(this.getApplicationContext(), "Item already owned", Toast.LENGTH_SHORT);
                    toast.show();
                }

                BillingClient billingClient = this.billingClient;
                if (billingClient != null) {
                    @SuppressLint("InlinedApi") QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().
                            setProductType(BillingClient.ProductType.SUBS).build();
                    PurchasesResponseListener responseListener = new MainAlreadyOwnedPurchasesListener(this);
                    billingClient.queryPurchasesAsync(queryPurchasesParams, responseListener);
                }
            } else {
                // Code 1 means the user canceled; it is logged even when no toast can be shown.
                if (responseCode == 1) {
                    Log.i("billingError", "Purchase Canceled");
                    Lifecycle.State currentState = this.getLifecycle().getCurrentState();
                    if (currentState != resumed && currentState != started) {
                        return;
                    }

                    toast = Toast.makeText(this.getApplicationContext(), "Purchase not completed", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Every other code, and an OK code without purchases, ends up here as a
                    // generic server error toast.
                    Lifecycle.State currentState = this.getLifecycle().getCurrentState();
                    if (currentState != resumed && currentState != started) {
                        return;
                    }

                    toast = Toast.makeText(this.getApplicationContext(), "Server error. Try again after sometime", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }

    }

    public final void handlePurchases(List<? extends Purchase> purchases) {
            try {
                // The flag is rebuilt from scratch each pass: an empty list leaves it false, and
                // false is saved to preferences.
                this.anyPurchased = false;
                Iterator<? extends Purchase> it = purchases.iterator();
                while (it.hasNext()) {
                    Purchase purchase = it.next();
                    // Only the first product of each purchase is checked against the plan ids, so
                    // a purchase whose first product matches no plan changes no flag.
                    ArrayList<String> listSKus = (ArrayList<String>) purchase.getProducts();
                    Log.i("billingError", "handlePurchases: Billing = " + listSKus.get(0) + " ");
                    // State 1 is PURCHASED. A purchase counts only if Security.verifyPurchase
                    // accepts its JSON and signature; one that fails verification changes no flag
                    // and is not acknowledged.
                    if (Intrinsics.areEqual(weeklyProductId, listSKus.get(0)) && purchase.getPurchaseState() == 1) {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw");

                        String originalJson = purchase.getOriginalJson();
                        Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                        String signature = purchase.getSignature();
                        // An unacknowledged purchase is acknowledged here but does not set
                        // anyPurchased or the plan flag in this pass. It only counts on a later
                        // pass, once it comes back marked as acknowledged.
                        if (Security.verifyPurchase(originalJson, signature)) {
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                // This throw is caught by the outer catch, which stops the loop
                                // and skips the preference write and the UI refresh for the whole
                                // list.
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           …                 .build()");
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful");
                                BillingClient billingClient = MainActivity.this.billingClient;
                                if (billingClient != null) {
                                    AcknowledgePurchaseResponseListener acknowledgeListener = MainActivity.this.purchaseListener;
                                    billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                                }
                            } else {
                                // Only purchases that are already acknowledged turn on the
                                // combined flag and the plan flag.
                                MainActivity.this.anyPurchased = true;
                                MainActivity.this.weeklyPurchased = true;
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased");
                            }
                        }
                    } else if (Intrinsics.areEqual(weeklyProductId, listSKus.get(0)) && purchase.getPurchaseState() == 2) {
                        weeklyPurchased = false;
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction");
                    } else if (Intrinsics.areEqual(weeklyProductId, listSKus.get(0)) && purchase.getPurchaseState() == 0) {
                        weeklyPurchased = false;
                        Log.i("billingError", "Purchase Status Unknown");
                    }

                    // The same checks repeat for each of the four plans, and the four blocks are
                    // independent ifs. Each purchase is tested against every plan id, and only the
                    // matching block acts.
                    if (Intrinsics.areEqual(oneMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 1) {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw");

                        String originalJson = purchase.getOriginalJson();
                        Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                        String signature = purchase.getSignature();
                        if (Security.verifyPurchase(originalJson, signature)) {
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           …                 .build()");
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful");
                                BillingClient billingClient = MainActivity.this.billingClient;
                                if (billingClient != null) {
                                    AcknowledgePurchaseResponseListener acknowledgeListener = MainActivity.this.purchaseListener;
                                    billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                                }
                            } else {
                                MainActivity.this.anyPurchased = true;
                                MainActivity.this.oneMonthPurchased = true;
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased");
                            }
                        }
                    } else if (Intrinsics.areEqual(oneMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 2) {
                        oneMonthPurchased = false;
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction");
                    } else if (Intrinsics.areEqual(oneMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 0) {
                        oneMonthPurchased = false;
                        Log.i("billingError", "Purchase Status Unknown");
                    }

                    // This is the same sequence as above, for the three-month product id.
                    if (Intrinsics.areEqual(threeMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 1) {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw");

                        String originalJson = purchase.getOriginalJson();
                        Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                        String signature = purchase.getSignature();

                        if (Security.verifyPurchase(originalJson, signature)) {
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           …                 .build()");
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful");
                                BillingClient billingClient = MainActivity.this.billingClient;
                                if (billingClient != null) {
                                    AcknowledgePurchaseResponseListener acknowledgeListener = MainActivity.this.purchaseListener;
                                    billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                                }
                            } else {
                                MainActivity.this.anyPurchased = true;
                                MainActivity.this.threeMonthPurchased = true;
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased");
                            }
                        }
                    } else if (Intrinsics.areEqual(threeMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 2) {
                        threeMonthPurchased = false;
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction");
                    } else if (Intrinsics.areEqual(threeMonthProductId, listSKus.get(0)) && purchase.getPurchaseState() == 0) {
                        threeMonthPurchased = false;
                        Log.i("billingError", "Purchase Status Unknown");
                    }

                    // This is the same sequence as above, for the one-year product id.
                    if (Intrinsics.areEqual(oneYearProductId, listSKus.get(0)) && purchase.getPurchaseState() == 1) {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw");

                        String originalJson = purchase.getOriginalJson();
                        Intrinsics.checkNotNullExpressionValue(originalJson, "purchase.originalJson");
                        String signature = purchase.getSignature();

                        if (Security.verifyPurchase(originalJson, signature)) {
                            if (!purchase.isAcknowledged()) {
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                                Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           …                 .build()");
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful");
                                BillingClient billingClient = MainActivity.this.billingClient;
                                if (billingClient != null) {
                                    AcknowledgePurchaseResponseListener acknowledgeListener = MainActivity.this.purchaseListener;
                                    billingClient.acknowledgePurchase(acknowledgeParams, acknowledgeListener);
                                }
                            } else {
                                MainActivity.this.anyPurchased = true;
                                MainActivity.this.oneYearPurchased = true;
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased");
                            }
                        }
                    } else if (Intrinsics.areEqual(oneYearProductId, listSKus.get(0)) && purchase.getPurchaseState() == 2) {
                        oneYearPurchased = false;
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction");
                    } else if (Intrinsics.areEqual(oneYearProductId, listSKus.get(0)) && purchase.getPurchaseState() == 0) {
                        oneYearPurchased = false;
                        Log.i("billingError", "Purchase Status Unknown");
                    }
                }

                // The combined flag is saved after the loop, so the stored value reflects the
                // whole list and not just one purchase.
                SharedPreferences sharedPreferences = billingPreferences;
                if (sharedPreferences != null) {
                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        editor.putBoolean("isOneSubscribed", anyPurchased).apply();
                    }
                }
                // The refresh runs after the flags and preferences are written, so the updater
                // sees the final values.
                updatePremiumStatus();
            } catch (Exception e) {
                String errMessage = "initBillingClient: Error = ";
                CommonHelpers.logInfoWithException(errMessage, e, ' ', "billingError");
            }
    }

    public final void updatePremiumStatus() {
        try {
            // Billing callbacks may arrive off the main thread, so the theme update is posted to
            // the UI thread.
            this.runOnUiThread((Runnable)(new PremiumThemeUpdater(this)));
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Update Premium Error = ", e, ' ', "billingError");
        }

    }

    public final void initBillingClient() {
        try {
            BillingClient client = this.billingClient;
            if (client != null) {
                boolean notReady;
                // A connection is started only when the client exists and is not ready yet; a
                // ready client makes this call a no-op.
                if (client != null && !client.isReady()) {
                    notReady = true;
                } else {
                    notReady = false;
                }

                if (notReady) {
                    Log.i("billingError", "initBillingClient: Error  111 ");
                    client = this.billingClient;
                    if (client != null) {
                        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                                // Code 0 means setup succeeded; on any other code the connection
                                // is retried while the activity is alive.
                                if (billingResult.getResponseCode() == 0) {
                                    BillingResult featureResult = null;
                                    BillingClient billingClient = MainActivity.this.billingClient;
                                    if (billingClient != null) {
                                        // Both purchases and product details are requested only
                                        // after subscriptions are confirmed as supported; if they
                                        // are not, nothing more happens.
                                        featureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                                    }

                                    MainActivity.this.subscriptionResult = featureResult;
                                    boolean isSupported = false;
                                    if (MainActivity.this.subscriptionResult != null) {
                                        BillingResult storedResult = MainActivity.this.subscriptionResult;
                                        if (storedResult != null && storedResult.getResponseCode() == 0) {
                                            isSupported = true;
                                        }

                                        if (isSupported) {
                                            MainActivity.this.subscriptionsSupported = true;
                                            BillingClient purchasesClient = MainActivity.this.billingClient;
                                            if (purchasesClient != null) {

                                                // Owned subscriptions found at connect time go to
                                                // MainSetupPurchasesListener, a separate listener
                                                // from the ones used on resume and for already-owned
                                                // results.
                                                @SuppressLint("InlinedApi") QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                                                PurchasesResponseListener responseListener = new MainSetupPurchasesListener(MainActivity.this);
                                                purchasesClient.queryPurchasesAsync(queryPurchasesParams, responseListener);
                                            }

                                            // All four plans go into one details request, so a
                                            // single callback to ProductDetailsListener receives
                                            // the details for every plan.
                                            @SuppressLint("VisibleForTests") ArrayList<QueryProductDetailsParams.Product> queryProductDetailsParamsList = new ArrayList<>();
                                            @SuppressLint("VisibleForTests") QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(weeklyProductId).setProductType(BillingClient.ProductType.SUBS).build();
                                            queryProductDetailsParamsList.add(product);

                                            @SuppressLint("VisibleForTests") QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder().setProductId(oneMonthProductId).setProductType(BillingClient.ProductType.SUBS).build();
                                            queryProductDetailsParamsList.add(product2);

                                            @SuppressLint("VisibleForTests") QueryProductDetailsParams.Product product3 = QueryProductDetailsParams.Product.newBuilder().setProductId(threeMonthProductId).setProductType(BillingClient.ProductType.SUBS).build();
                                            queryProductDetailsParamsList.add(product3);

                                            @SuppressLint("VisibleForTests") QueryProductDetailsParams.Product product4 = QueryProductDetailsParams.Product.newBuilder().setProductId(oneYearProductId).setProductType(BillingClient.ProductType.SUBS).build();
                                            queryProductDetailsParamsList.add(product4);

                                            QueryProductDetailsParams queryDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(queryProductDetailsParamsList).build();
                                            Intrinsics.checkNotNullExpressionValue(queryDetailsParams, "newBuilder()\n           …                 .build()");
                                            BillingClient detailsClient = MainActivity.this.billingClient;
                                            if (detailsClient != null) {
                                                detailsClient.queryProductDetailsAsync(queryDetailsParams, new ProductDetailsListener(MainActivity.this));
                                            }
                                        }
                                    }
                                } else if (!MainActivity.this.isDestroyed) {
                                    // Retry the connection at most three times
                                    if (++MainActivity.this.retryCount <= 3) {
                                        // The counter is shared with onBillingServiceDisconnected.
                                        // With retryCount starting at 0, failures one to three
                                        // reconnect, and the fourth failure raises it to 4 and
                                        // stops.
                                        MainActivity.this.initBillingClient();
                                    }

                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {
                                // A disconnect after onDestroy does not reconnect, because
                                // isDestroyed is already true by then.
                                if (!MainActivity.this.isDestroyed) {
                                    if (++MainActivity.this.retryCount <= 3) {
                                        MainActivity.this.initBillingClient();
                                    }
                                }
                                Log.i("billingError", "initBillingClient: onBillingServiceDisconnected ");

                            }
                        };
                        // The connection is asynchronous: the method returns at once, and the
                        // result arrives later in the listener above.
                        client.startConnection(billingClientStateListener);
                        return;
                    }
                }

            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }

    }

    public final void launchBillingFlow(ProductDetails productDetails) {
        // A null argument does nothing, which covers plans whose details have not arrived yet.
        if (productDetails != null) {
            try {
                Collection<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                boolean isEmpty;
                if (offerDetails != null) {
                    // Details with a null or empty offer list, such as details that are not for a
                    // subscription, start no flow.
                    if (offerDetails != null && offerDetails.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }

                    if (!isEmpty) {
                        String message = "initBillingClient: Error New 333 =Size = " + productDetails.getProductId() + " ";
                        Log.i("billingError", message);
                        List subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                        String offerToken = null;
                        if (subscriptionOfferDetails != null) {
                            // Only the first offer is used. For example, if a plan has a trial
                            // offer and a base offer, whichever comes first in the list decides
                            // the token.
                            ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) subscriptionOfferDetails.get(0);
                            if (firstOffer != null) {
                                offerToken = firstOffer.getOfferToken();
                            }
                        }

                        if (offerToken != null) {
                            // The offer token is required to buy a subscription, so no flow starts
                            // without one.
                            @SuppressLint("VisibleForTests") List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
                            @SuppressLint("VisibleForTests") BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                            Intrinsics.checkNotNullExpressionValue(billingFlowParams, "newBuilder()\n           …                 .build()");
                            BillingClient flowClient = this.billingClient;
                            if (flowClient != null) {
                                // The result of the flow is delivered later to onPurchasesUpdated,
                                // not returned by this call.
                                flowClient.launchBillingFlow(this, billingFlowParams);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
            }

        }
    }

    @Override
    public void onDestroy() {
        try {
            // The flag is set before the connection is ended, so any later connection callback
            // sees it and does not reconnect.
            isDestroyed = true;
            BillingClient client = billingClient;
            if (client != null) {
                client.endConnection();
            }
            // Closing a dialog that is still showing before the activity goes away keeps its
            // window from being left attached.
            Dialog currentDialog = dialog;
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        } catch (Exception e) {
            CommonHelpers.logInfoWithException("initBillingClient: Error = ", e, ' ', "billingError");
        }
        // super.onDestroy runs outside the try, so it is still called when any of the cleanup
        // above throws.
        super.onDestroy();
    }
}
