/*
 * Runs the app's main screen: a tabbed pager, a navigation drawer, a native ad, and a premium
 * panel that sells four subscription plans through Play Billing. onCreate builds one BillingClient
 * with this activity as its purchase listener and calls connectBillingClient, which checks
 * subscription support, queries owned subscriptions and requests details for the four product ids.
 * Purchases reported through onPurchasesUpdated go to handlePurchases, which verifies and
 * acknowledges them, sets the per-plan flags and hasSubscription, saves the combined flag to
 * preferences and refreshes the premium UI on the main thread. Most state sits in public fields,
 * and every click, billing and ad listener is built with this activity as its argument. onResume
 * re-queries purchases and loads an ad when online; onDestroy marks the activity destroyed so
 * connection retries stop.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.billing.Security
import app.databinding.ActivityFirstBinding
import app.ui.listeners2.AcknowledgePurchaseListener
import app.ui.listeners2.WeeklyPlanClickListener
import app.ui.listeners2.BillingPurchaseListener
import app.ui.listeners2.BillingPurchasesListener
import app.ui.listeners2.DialogConfirmListener
import app.ui.listeners2.ExitAppDialogClickListener
import app.ui.listeners2.FirstPrivacyListener
import app.ui.listeners2.ClosePremiumPanelListener
import app.ui.listeners2.HideViewClickListener
import app.ui.listeners2.FirstKeyGuideClickListener
import app.ui.listeners2.NativeAdLoadedListener
import app.ui.listeners2.OpenDrawerClickListener
import app.ui.listeners2.OpenPrivacyPolicyListener
import app.ui.listeners2.OpenSubscriptionsListener
import app.ui.listeners2.PremiumColorUpdater
import app.ui.listeners2.ProductDetailsListener
import app.ui.listeners2.FirstSetupPurchasesListener
import app.ui.listeners2.ShowPremiumPanelListener
import app.ui.listeners2.OpenPremiumPanelListener
import app.ui.listeners2.ThreeMonthPlanClickListener
import app.ui.listeners2.YearlyPlanClickListener
import app.ui.listeners2.MonthlyPlanClickListener
import app.ui.listeners2.ToggleVisibilityClickListener
import com.ToxicBakery.viewpager.transforms.DefaultTransformer
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.navigation.NavigationView
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide

/**
 * Acts as the drawer's item listener and as the BillingClient's purchase listener, so results of
 * launchBillingFlow come back to onPurchasesUpdated.
 */
class FirstActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    /**
     * The four subscription ids are sent in the product-details query and compared against the
     * first product id of each purchase in handlePurchases, so they must match the store's product
     * ids exactly.
     */
    @JvmField
    var weeklyProductId = "ai_chat_weekly_product_id"
    @JvmField
    var monthlyProductId = "ai_chat_1month_product_id"
    @JvmField
    var threeMonthProductId = "ai_chat_3month_product_id"
    @JvmField
    var yearlyProductId = "ai_chat_1year_product_id"

    /**
     * Cleared in onCreate and set in onDestroy; both reconnect paths in connectBillingClient check
     * it before trying again.
     */
    var activityDestroyed: Boolean = false
    /**
     * Shared by the setup-failure and disconnect callbacks, and counted over every connection
     * attempt of this activity instance.
     */
    var retryCount: Int = 0

    /**
     * Details for each plan, nullable until loaded; startPurchaseFlow does nothing when handed
     * null.
     */
    @JvmField
    var weeklyDetails: ProductDetails? = null
    @JvmField
    var monthlyDetails: ProductDetails? = null
    @JvmField
    var threeMonthDetails: ProductDetails? = null
    @JvmField
    var yearlyDetails: ProductDetails? = null

    /**
     * Set true once the client reports subscriptions as supported, either in the setup callback or
     * in onResume; nothing here sets it back to false.
     */
    @JvmField
    var subscriptionsLoaded = false
    /**
     * The "billingPref" file, where handlePurchases stores the combined subscription flag under
     * "isOneSubscribed".
     */
    @JvmField
    var preferences: SharedPreferences? = null
    /**
     * The per-plan flags become true only for a verified, acknowledged purchase of that plan, and
     * are set false when that plan's purchase is PENDING or UNSPECIFIED_STATE.
     */
    @JvmField
    var weeklyPurchased = false
    @JvmField
    var monthlyPurchased = false
    @JvmField
    var threeMonthPurchased = false
    @JvmField
    var yearlyPurchased = false

    @JvmField
    var isPaused = false
    /**
     * The most recent isFeatureSupported result for subscriptions; a non-zero response code stops
     * the purchase and details queries that follow it.
     */
    var subscriptionsResult: BillingResult? = null
    var dialogBuilder: AlertDialog.Builder? = null
    /**
     * The cancel-plans dialog from showCancelPlansDialog. The exit prompt built in onBackPressed
     * is not stored here.
     */
    @JvmField
    var dialog: AlertDialog? = null
    /**
     * lateinit, so onDestroy checks isInitialized before destroying the ad.
     */
    lateinit var nativeAdView: TemplateView
    /**
     * onResume starts an ad load only while this is false; onDestroy clears it.
     */
    @JvmField
    var adLoaded = false
    lateinit var binding: ActivityFirstBinding
    lateinit var drawerLayout: DrawerLayout
    @JvmField
    var billingClient: BillingClient? = null
    var pagerAdapter: FragmentPagerAdapter? = null
    var connectivityManager: ConnectivityManager? = null
    /**
     * Recomputed from scratch on each handlePurchases pass and written to preferences at its end.
     */
    @JvmField
    var hasSubscription = false

    /**
     * Receives the result of every acknowledgePurchase request sent from handlePurchases.
     */
    var purchaseListener: AcknowledgePurchaseResponseListener = AcknowledgePurchaseListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup shares one try: an exception at any step is logged and every later step is
        // skipped, so lateinit fields such as binding or drawerLayout can stay unset.
        try {
            binding = ActivityFirstBinding.inflate(layoutInflater)
            setContentView(binding.rootView)

            // MODE_PRIVATE keeps the preferences file readable only by this app.
            preferences = getSharedPreferences("billingPref", MODE_PRIVATE)
            connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            // Billing client with pending purchases enabled and this activity as purchases listener
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()


            // Cleared before connecting so the retry checks in the connection callbacks are
            // allowed to run.
            activityDestroyed = false
            // The connection is asynchronous, so views are wired below while billing setup
            // continues in the background.
            connectBillingClient()

            drawerLayout = findViewById(R.id.drawer_layout)
            val navigationView: NavigationView = findViewById(R.id.nav_view)
            navigationView.setNavigationItemSelectedListener(this)
            // With the tint list null the menu icons keep their own colours instead of taking the
            // theme tint.
            navigationView.itemIconTintList = null

            binding.premiumImg.setOnClickListener(OpenPremiumPanelListener(this))
            binding.hamIcon.setOnClickListener(OpenDrawerClickListener(this))
            binding.privacy.setOnClickListener(FirstPrivacyListener(this))


            pagerAdapter = TabPagerAdapter(supportFragmentManager)
            binding.vpPager.setAdapter(pagerAdapter)
            binding.vpPager.addOnPageChangeListener(PageChangeListener())
            // Keeps up to three pages on each side of the current one alive, so moving between
            // tabs does not rebuild their fragments.
            binding.vpPager.offscreenPageLimit = 3
            binding.tabs.setViewPager(binding.vpPager)

            // The true argument draws pages in reverse order while the transformer animates the
            // swipe.
            binding.vpPager.setPageTransformer(true, DefaultTransformer())

            binding.keyGuideImg.setOnClickListener(FirstKeyGuideClickListener(this))

            binding.premiumImg.setOnClickListener(ShowPremiumPanelListener(this))

            // Each view in the premium panel, including one row per plan, gets its own listener
            // built with this activity.
            binding.premiumLayout.moreSubsClick.setOnClickListener(ToggleVisibilityClickListener(this))
            binding.premiumLayout.premiumBack.setOnClickListener(ClosePremiumPanelListener(this))
            binding.premiumLayout.continueClick.setOnClickListener(HideViewClickListener(this))
            binding.premiumLayout.manageSubsText.setOnClickListener(OpenSubscriptionsListener(this))
            binding.premiumLayout.privacyPremium.setOnClickListener(OpenPrivacyPolicyListener(this))
            binding.premiumLayout.weeklyLin.setOnClickListener(WeeklyPlanClickListener(this))

            binding.premiumLayout.month1Lin.setOnClickListener(MonthlyPlanClickListener(this))
            binding.premiumLayout.month3Lin.setOnClickListener(ThreeMonthPlanClickListener(this))
            binding.premiumLayout.year1Lin.setOnClickListener(YearlyPlanClickListener(this))


        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Catch Error = $e ")
        }
    }

    /**
     * Handles one layer per press, in order: a showing dialog, then the open premium panel, then
     * the open drawer, and only then the exit prompt.
     */
    override fun onBackPressed() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } else {
                if (binding.premiumLayout.rootScroll.visibility == View.VISIBLE){
                    binding.premiumLayout.rootScroll.visibility = View.GONE
                }else {
                    // The drawer branch is taken only when a START drawer view is found and is
                    // open. Otherwise the exit prompt is built.
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        // One ExitAppDialogClickListener serves both buttons, so it must tell the
                        // positive and negative clicks apart itself.
                        val clickListener =
                            ExitAppDialogClickListener(this)
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage("Are you sure you want to exit?")
                        builder.setTitle("Exit Application")
                        builder.setPositiveButton("Yes", clickListener)
                        builder.setNegativeButton("No", clickListener)
                        builder.show()
                    }
                }

            }
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * Dismisses any dialog held in `dialog` before replacing it, so at most one such dialog is
     * kept. Being non-cancelable, it closes only through its "Got It" button handled by
     * DialogConfirmListener.
     */
    fun showCancelPlansDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            val clickListener = DialogConfirmListener(this)
            val builder = AlertDialog.Builder(this)
            dialogBuilder = builder
            builder.setMessage("Please cancel already subscribed plans before subscribing new one, otherwise previous plans keep charging you.")
            builder.setPositiveButton("Got It", clickListener)
            builder.setCancelable(false)
            dialog = builder.create()
            dialog?.show()
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }



    /**
     * Starts the billing connection and, once setup returns response code 0, checks subscription
     * support and then fires two independent async queries: owned purchases and product details.
     * The two results can arrive in either order.
     */
    fun connectBillingClient() {
        try {

            // The connect call is made only when billingClient.isReady() returns false, so a
            // repeated call while it is ready does nothing.
            if (billingClient != null && !billingClient!!.isReady()) {
                Log.i("billingError", "initBillingClient: Error  111 ")
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == 0) {
                            // "subscriptions" is the string value of
                            // BillingClient.FeatureType.SUBSCRIPTIONS.
                            subscriptionsResult = billingClient?.isFeatureSupported(
                                "subscriptions"
                            )
                            // When subscriptions are unsupported nothing further happens on this
                            // path and no retry is made.
                            if (subscriptionsResult != null && subscriptionsResult!!.responseCode == 0) {
                                subscriptionsLoaded = true


                                val purchasesParams = QueryPurchasesParams.newBuilder()
                                purchasesParams.setProductType("subs")
                                // Owned "subs" purchases go to FirstSetupPurchasesListener, a
                                // different listener class from the ones used in onResume and
                                // onPurchasesUpdated.
                                billingClient?.queryPurchasesAsync(
                                    purchasesParams.build(),
                                    FirstSetupPurchasesListener(this@FirstActivity)
                                )
                                // One product entry per plan, each of type "subs"; the query
                                // returns details only for ids the store knows.
                                val skuList: MutableList<QueryProductDetailsParams.Product> =
                                    ArrayList()
                                val weeklyProduct = QueryProductDetailsParams.Product.newBuilder()
                                weeklyProduct.setProductId(weeklyProductId)
                                weeklyProduct.setProductType("subs")
                                skuList.add(weeklyProduct.build())
                                val monthlyProduct = QueryProductDetailsParams.Product.newBuilder()
                                monthlyProduct.setProductId(monthlyProductId)
                                monthlyProduct.setProductType("subs")
                                skuList.add(monthlyProduct.build())
                                val threeMonthProduct = QueryProductDetailsParams.Product.newBuilder()
                                threeMonthProduct.setProductId(threeMonthProductId)
                                threeMonthProduct.setProductType("subs")
                                skuList.add(threeMonthProduct.build())
                                val yearlyProduct = QueryProductDetailsParams.Product.newBuilder()
                                yearlyProduct.setProductId(yearlyProductId)
                                yearlyProduct.setProductType("subs")
                                skuList.add(yearlyProduct.build())

                                val skuDetailsParams = QueryProductDetailsParams.newBuilder()
                                skuDetailsParams.setProductList(skuList)
                                // Details for all four products are delivered together to
                                // ProductDetailsListener.
                                billingClient?.queryProductDetailsAsync(
                                    skuDetailsParams.build(), ProductDetailsListener(
                                        this@FirstActivity
                                    )
                                )
                            }
                        } else {
                            // Reconnect at most three times
                            if (!activityDestroyed && ++retryCount <= 3) {
                                connectBillingClient()
                            }
                        }
                    }

                    // After a disconnect the client is no longer ready, so the recursive
                    // connectBillingClient call passes its isReady check and starts a new
                    // connection.
                    override fun onBillingServiceDisconnected() {
                        // Example: a failed setup raises the shared count to 1 and two later
                        // disconnects raise it to 2 and 3, each reconnecting; the next event makes
                        // it 4 and no further attempt is made.
                        if (!activityDestroyed && ++retryCount <= 3) {
                            connectBillingClient()
                        }
                        Log.i("billingError", "initBillingClient: onBillingServiceDisconnected ")
                    }
                })

            }
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }




	/**
	 * Rebuilds the subscription state from the full purchase list. hasSubscription starts false
	 * and turns true only for a product that is PURCHASED, passes Security.verifyPurchase and
	 * that is already acknowledged; a purchase that instead gets an acknowledge request does not count
	 * on this pass.
	 */
	fun handlePurchases(purchases: List<Purchase>) {
        try {
            // Only hasSubscription is reset here; each per-plan flag changes only when a purchase
            // of that plan appears in the list.
            hasSubscription = false
            // Only products[0] of each purchase is compared, and because the four ids differ, at
            // most one of the four when blocks below acts on a given purchase.
            for (purchase in purchases) {
                Log.i("billingError", "handlePurchases: Billing = ${purchase.products[0]} ")
                when {
                    // Example: a weekly purchase that is PURCHASED, passes verification and is
                    // acknowledged sets hasSubscription and weeklyPurchased to true; if it is not
                    // yet acknowledged, only an acknowledge request is sent on this pass.
                    weeklyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        // A purchase that fails signature verification changes no flag at all.
                        if (Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                            if (! purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                // The acknowledgement is asynchronous; its result goes to
                                // purchaseListener, not back into this loop.
                                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), purchaseListener)
                            } else {
                                hasSubscription = true
                                weeklyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    // A pending purchase clears the plan flag but leaves hasSubscription
                    // unchanged.
                    weeklyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                        weeklyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    weeklyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        weeklyPurchased = false

                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }

                when {
                    monthlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                            if (! purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), purchaseListener)
                            } else {
                                hasSubscription = true
                                monthlyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    monthlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                        monthlyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    monthlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        monthlyPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }



                when {
                    threeMonthProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                            if (! purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), purchaseListener)
                            } else {
                                hasSubscription = true
                                threeMonthPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    threeMonthProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                        threeMonthPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    threeMonthProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        threeMonthPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }


                when {
                    yearlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
                            if (! purchase.isAcknowledged) {
                                val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken)
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), purchaseListener)
                            } else {
                                hasSubscription = true
                                yearlyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    yearlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                        yearlyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    yearlyProductId == purchase.products[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        yearlyPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }
            }
            // apply writes the flag asynchronously. Example: one acknowledged monthly purchase
            // plus one pending weekly purchase stores true; an empty list stores false.
            preferences?.edit()?.putBoolean("isOneSubscribed", hasSubscription)?.apply()
            // Called after the flags and preference are set, so the UI update sees this pass's
            // result.
            updatePremiumStatus()
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * handlePurchases can run from billing callbacks, so the colour update is handed to
     * runOnUiThread, which runs it at once on the main thread or posts it there otherwise.
     */
    public fun updatePremiumStatus() {
        try {
            val premiumColorUpdater = PremiumColorUpdater(this)
            runOnUiThread(premiumColorUpdater)

        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Update Premium Error = $e ")
        }
    }


    override fun onResume() {
        super.onResume()
        try {
            // The ad is requested only with an active, connected network; while adLoaded stays
            // false, each such resume starts a new load.
            if ((connectivityManager?.activeNetworkInfo != null && connectivityManager?.activeNetworkInfo!!.isConnected)
            ) {
                if (! adLoaded) {
                    loadNativeAd(this)
                }
            }

            // Purchases are re-queried on every resume while billingClient.isReady() is true. This
            // picks up changes made outside the app, such as a plan cancelled in the store.
            if (billingClient?.isReady() == true) {
                // Repeats the support check from the setup callback, because a client that became
                // ready after onCreate has not been checked here.
                subscriptionsResult = billingClient?.isFeatureSupported(
                    "subscriptions"
                )
                if (subscriptionsResult != null && subscriptionsResult!!.responseCode == 0) {
                    subscriptionsLoaded = true


                    val purchasesParams = QueryPurchasesParams.newBuilder()
                    purchasesParams.setProductType("subs")
                    // Results go to BillingPurchaseListener, a separate class from the one used at
                    // first setup.
                    billingClient?.queryPurchasesAsync(
                        purchasesParams.build(),
                        BillingPurchaseListener(this)
                    )

                }
            }

        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * Launches the store purchase sheet for one plan; the outcome arrives asynchronously in
     * onPurchasesUpdated.
     */
    public fun startPurchaseFlow(skuDetails: ProductDetails?) {
        try {
            // Nothing happens without at least one subscription offer. Only the first offer's token
            // is used, and a null token also ends silently.
            if (skuDetails != null && skuDetails.subscriptionOfferDetails != null && skuDetails.subscriptionOfferDetails!!.isNotEmpty()) {
                Log.i(
                    "billingError",
                    "initBillingClient: Error New 333 =Size = ${skuDetails.productId} "
                )
                val offerToken = skuDetails.subscriptionOfferDetails?.get(0)?.offerToken
                if (offerToken != null) {
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    productDetailsParams.setProductDetails(skuDetails)
                    productDetailsParams.setOfferToken(offerToken)
                    val flowParamsBuilder = BillingFlowParams.newBuilder()
                    flowParamsBuilder.setProductDetailsParamsList(listOf(productDetailsParams.build()))
                    val flowParams = flowParamsBuilder.build()
                    // The launch uses this activity as the host for the store UI.
                    billingClient?.launchBillingFlow(this, flowParams)
                }
            }

        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }

    }

    /**
     * Receives every purchase update for this client, from launchBillingFlow or from the store.
     */
    override fun onPurchasesUpdated(billResult: BillingResult, purchases: List<Purchase>?) {
        try {
            // Response code 0 with a list goes to handlePurchases. Code 0 with a null list matches
            // none of the branches below except the last, so it shows the server-error toast.
            if (billResult.responseCode == 0 && purchases != null) {
                handlePurchases(purchases)
                Log.i("billingError", "purchase successful")
            } else if (billResult.responseCode == 7) {
                // Toasts are shown only while the lifecycle is RESUMED or STARTED. For result 7 the
                // purchase query below still runs whatever the state.
                if (lifecycle.currentState == Lifecycle.State.RESUMED || lifecycle.currentState == Lifecycle.State.STARTED) {
                    Toast.makeText(
                        applicationContext, "Item already owned", Toast.LENGTH_SHORT
                    ).show()
                }
                // The purchase list is re-queried so the already-owned plan is reloaded through
                // BillingPurchasesListener.
                val purchasesParams = QueryPurchasesParams.newBuilder()
                purchasesParams.setProductType("subs")
                billingClient?.queryPurchasesAsync(
                    purchasesParams.build(),
                    BillingPurchasesListener(this)
                )

            } else if (billResult.responseCode == 1) {
                Log.i("billingError", "Purchase Canceled")
                if (lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.STARTED) {
                    return
                }
                Toast.makeText(
                    applicationContext, "Purchase not completed", Toast.LENGTH_SHORT
                ).show()
            } else {
                if (lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.STARTED) {
                    return
                }
                Toast.makeText(
                    applicationContext, "Server error. Try again after sometime", Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * The ad unit id comes from the R.string.bidding_native resource, and the loaded ad is
     * delivered to NativeAdLoadedListener; a failure while building or requesting is only printed.
     */
    fun loadNativeAd(activity: Activity) {
        try {
            val builder = AdLoader.Builder(
                activity, activity.resources.getString(R.string.bidding_native)
            ).forNativeAd(NativeAdLoadedListener(this))
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each item opens a link, the premium panel, the share sheet or the key guide. After any item,
     * including an unknown id, the START drawer is closed and true is returned so the item shows
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Looks up the same drawer_layout view that onCreate stored in drawerLayout.
        val dl = findViewById<DrawerLayout>(R.id.drawer_layout)
        when (id) {
            	R.id.nav_manage -> try {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                            )
                        )
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            	// Opens the in-layout premium panel, the same view that onBackPressed hides again.
            	R.id.inAppDrawer -> {
                try {
                    if (binding.premiumLayout.rootScroll.visibility != View.VISIBLE){
                        binding.premiumLayout.rootScroll.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {

                }
            }
            // Opens the store's subscription management page, where existing plans can be
            // cancelled.
            R.id.navSettings -> try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            R.id.nav_privacy -> startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://privacy.example/2022/11/PrivacyPolicy.html")
                )
            )
            R.id.nav_rate -> try {
                startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.example.aichat")
                    )
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            // Sends a plain-text share intent with the app link as its text.
            R.id.nav_share -> {
                val sendIntent = Intent()
                sendIntent.action = "android.intent.action.SEND"
                sendIntent.putExtra(
                    "android.intent.extra.TEXT",
                    "Hey check out this amazing app, https://play.google.com/store/apps/details?id=com.example.aichat"
                )
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            }
            R.id.keyGuideNav -> {
                try {
                    startActivity(Intent(this, ActKeyGuide::class.java))
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
        dl.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Registered on the pager in onCreate; all three callbacks have empty bodies, so page changes
     * cause no side effect here.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {


        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {


        }
    }

    override fun onDestroy() {
        try {
            // Set before endConnection so that any connection callback arriving afterwards does
            // not start a reconnect.
            activityDestroyed = true
            adLoaded = false
            // Releases the billing connection; a new activity instance builds its own client in
            // onCreate.
            billingClient?.endConnection()
            if (this::nativeAdView.isInitialized) {
                nativeAdView.destroyNativeAd()
            }
        } catch (ignore: Exception) {
        }
        // Called outside the try, so the superclass teardown runs even when cleanup throws.
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }



}
