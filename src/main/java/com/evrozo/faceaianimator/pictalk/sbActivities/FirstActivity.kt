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
import app.ui.listeners2.BillingClickListener
import app.ui.listeners2.BillingPurchaseListener
import app.ui.listeners2.BillingPurchasesListener
import app.ui.listeners2.DialogConfirmListener
import app.ui.listeners2.ExitAppDialogClickListener
import app.ui.listeners2.FirstPrivacyListener
import app.ui.listeners2.HideAdClickListener
import app.ui.listeners2.HideViewClickListener
import app.ui.listeners2.KeyGuideClickListener
import app.ui.listeners2.NativeAdLoadedListener
import app.ui.listeners2.OpenDrawerClickListener
import app.ui.listeners2.OpenPrivacyPolicyListener
import app.ui.listeners2.OpenSubscriptionsListener
import app.ui.listeners2.PremiumColorUpdater
import app.ui.listeners2.ProductDetailsListener
import app.ui.listeners2.PurchaseUpdateListener
import app.ui.listeners2.ShowCloseIconClickListener
import app.ui.listeners2.ShowControlsClickListener
import app.ui.listeners2.SubscribeClickListener
import app.ui.listeners2.SubscribeClickListener2
import app.ui.listeners2.SubscribeRetryListener
import app.ui.listeners2.ToggleVisibilityClickListener
import c.b.c.l_2
import c.b.c.o
import c.r.b.i0
import c.u.t
import com.android.billingclient.api.Purchase
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.navigation.NavigationView
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActKeyGuide
import d.d.a.a.b_2
import d.d.a.a.c_2
import d.d.a.a.d_2
import d.d.a.a.e_2
import d.d.a.a.f_2
import d.d.a.a.g_2
import d.d.a.a.h_2
import d.d.a.a.k_2

class FirstActivity : o(), NavigationView.a, k_2 {

    var weeklyProductId = "ai_chat_weekly_product_id"
    var monthlyProductId = "ai_chat_1month_product_id"
    var threeMonthProductId = "ai_chat_3month_product_id"
    var yearlyProductId = "ai_chat_1year_product_id"

    var activityDestroyed: Boolean = false
    var retryCount: Int = 0

    var weeklyDetails: h_2? = null
    var monthlyDetails: h_2? = null
    var threeMonthDetails: h_2? = null
    var yearlyDetails: h_2? = null

    var subscriptionsLoaded = false
    var preferences: SharedPreferences? = null
    var weeklyPurchased = false
    var monthlyPurchased = false
    var threeMonthPurchased = false
    var yearlyPurchased = false

    var isPaused = false
    var subscriptionsResult: g_2? = null
    var dialogBuilder: l_2.a? = null
    var dialog: l_2? = null
    lateinit var nativeAdView: TemplateView
    var adLoaded = false
    lateinit var binding: ActivityFirstBinding
    lateinit var drawerLayout: DrawerLayout
    var billingClient: c_2? = null
    var pagerAdapter: i0? = null
    var connectivityManager: ConnectivityManager? = null
    var hasSubscription = false

    /**
     * Receives the results of the acknowledge requests sent from handlePurchases.
     */
    var purchaseListener: b_2 = AcknowledgePurchaseListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup shares one try. An exception partway through leaves the later listeners and
        // the pager unset, and the error is only logged.
        try {
            binding = ActivityFirstBinding.inflate(layoutInflater)
            setContentView(binding.drawerRoot)

            preferences = getSharedPreferences("billingPref", MODE_PRIVATE)
            connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            // Billing client with pending purchases enabled and this activity as purchases listener
            billingClient = d_2(true, this, this)


            // Reset before connecting so the retry paths in connectBillingClient are allowed to
            // run.
            activityDestroyed = false
            connectBillingClient()

            drawerLayout = findViewById(R.id.drawer_layout)
            val navigationView: NavigationView = findViewById(R.id.nav_view)
            navigationView.setNavigationItemSelectedListener(this)
            navigationView.itemIconTintList = null

            binding.premiumImg.setOnClickListener(ShowControlsClickListener(this))
            binding.hamIcon.setOnClickListener(OpenDrawerClickListener(this))
            binding.privacy.setOnClickListener(FirstPrivacyListener(this))


            pagerAdapter = TabPagerAdapter(B())
            binding.vpPager.setAdapter(pagerAdapter)
            binding.vpPager.b(PageChangeListener())
            // Keeps up to three pages on each side of the current one attached, so nearby tabs
            // keep their views while swiping.
            binding.vpPager.offscreenPageLimit = 3
            binding.tabs.setViewPager(binding.vpPager)

            binding.vpPager.y(true, d.a.a.a.b_2())

            binding.keyGuideImg.setOnClickListener(KeyGuideClickListener(this))

            binding.premiumImg.setOnClickListener(ShowCloseIconClickListener(this))

            binding.premiumLayout.toggleButton.setOnClickListener(ToggleVisibilityClickListener(this))
            binding.premiumLayout.hideAdButton.setOnClickListener(HideAdClickListener(this))
            binding.premiumLayout.hideViewButton.setOnClickListener(HideViewClickListener(this))
            binding.premiumLayout.subscriptionsButton.setOnClickListener(OpenSubscriptionsListener(this))
            binding.premiumLayout.privacyButton.setOnClickListener(OpenPrivacyPolicyListener(this))
            binding.premiumLayout.billingButton.setOnClickListener(BillingClickListener(this))

            binding.premiumLayout.retryButton.setOnClickListener(SubscribeRetryListener(this))
            binding.premiumLayout.subscribeButton.setOnClickListener(SubscribeClickListener(this))
            binding.premiumLayout.subscribeButton2.setOnClickListener(SubscribeClickListener2(this))


        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Catch Error = $e ")
        }
    }

    override fun onBackPressed() {
        // Back handling runs in a fixed order: the open dialog first, then the controls panel,
        // then the drawer. Only when all are closed does the exit prompt appear.
        try {
            if (dialog != null && dialog!!.isShowing) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            } else {
                if (binding.premiumLayout.controlsPanel.visibility == View.VISIBLE){
                    binding.premiumLayout.controlsPanel.visibility = View.GONE
                }else {
                    // The drawer branch is taken only when a START drawer view is found and m()
                    // reports true for it. Otherwise the exit prompt is built.
                    if (binding.drawerLayout.e(GravityCompat.START)?.let {
                            binding.drawerLayout.m(
                                it
                            )
                        } == true) {
                        binding.drawerLayout.b(GravityCompat.START)
                    } else {
                        val clickListener =
                            ExitAppDialogClickListener(this)
                        val builder = l_2.a(this)
                        builder.a.g = "Are you sure you want to exit?"
                        builder.a.e = "Exit Application"
                        builder.a.h = "Yes"
                        builder.a.i = clickListener
                        builder.a.j = "No"
                        builder.a.k = clickListener
                        builder.b()
                    }
                }

            }
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * The dialog is stored in dialog so that onBackPressed can dismiss it.
     */
    fun showCancelPlansDialog() {
        try {
            // The old dialog is dismissed before the reference is replaced. Otherwise a
            // still-showing dialog would be left on screen with nothing holding it.
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
            val clickListener = DialogConfirmListener(this)
            val builder = l_2.a(this)
            dialogBuilder = builder
            builder.a.g = "Please cancel already subscribed plans before subscribing new one, otherwise previous plans keep charging you."
            builder.a.h = "Got It"
            builder.a.i = clickListener
            builder.a.l = false
            dialog = builder.a()
            dialog?.show()
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }



    fun connectBillingClient() {
        try {

            // The connect call is made only when billingClient.d() returns false, so a repeated
            // call while d() is true does nothing.
            if (billingClient != null && !billingClient!!.d()) {
                Log.i("billingError", "initBillingClient: Error  111 ")
                billingClient?.h(object : e_2 {
                    override fun a(billingResult: g_2) {
                        // Purchases and product details are queried only when both the connection
                        // result and the "subscriptions" result are 0. Any other connection result
                        // falls through to the retry branch.
                        if (billingResult.a_4 == 0) {
                            subscriptionsResult = billingClient?.c(
                                "subscriptions"
                            )
                            if (subscriptionsResult != null && subscriptionsResult!!.a_4 == 0) {
                                subscriptionsLoaded = true


                                val purchasesParams = d.d.a.a.m_2.a()
                                purchasesParams.a = "subs"
                                billingClient?.g(
                                    purchasesParams.a(),
                                    PurchaseUpdateListener(this@FirstActivity)
                                )
                                // These four ids must match the strings compared in
                                // handlePurchases; renaming a product field changes both the
                                // details query and purchase matching.
                                val skuList: MutableList<d.d.a.a.l_2.b_2> =
                                    ArrayList()
                                val weeklyProduct = d.d.a.a.l_2.b_2.a()
                                weeklyProduct.a = weeklyProductId
                                weeklyProduct.b = "subs"
                                skuList.add(weeklyProduct.a())
                                val monthlyProduct = d.d.a.a.l_2.b_2.a()
                                monthlyProduct.a = monthlyProductId
                                monthlyProduct.b = "subs"
                                skuList.add(monthlyProduct.a())
                                val threeMonthProduct = d.d.a.a.l_2.b_2.a()
                                threeMonthProduct.a = threeMonthProductId
                                threeMonthProduct.b = "subs"
                                skuList.add(threeMonthProduct.a())
                                val yearlyProduct = d.d.a.a.l_2.b_2.a()
                                yearlyProduct.a = yearlyProductId
                                yearlyProduct.b = "subs"
                                skuList.add(yearlyProduct.a())

                                val skuDetailsParams = d.d.a.a.l_2.a()
                                skuDetailsParams.a(skuList)
                                billingClient?.f(
                                    d.d.a.a.l_2(skuDetailsParams), ProductDetailsListener(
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

                    // Also reconnects, but only while the activity is alive. onDestroy sets
                    // activityDestroyed first so a late callback cannot reopen the client.
                    override fun b() {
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
	 * whose e() check is true; a purchase that instead gets an acknowledge request does not count
	 * on this pass.
	 */
	fun handlePurchases(purchases: List<Purchase>) {
        try {
            hasSubscription = false
            for (purchase in purchases) {
                // Only the first product id of each purchase is read. A purchase with an empty
                // product list throws here, and the outer catch then skips saving isOneSubscribed
                // and updatePremiumStatus.
                Log.i("billingError", "handlePurchases: Billing = ${purchase.a()[0]} ")
                when {
                    // The three when blocks per product test disjoint states. A PENDING or
                    // UNSPECIFIED_STATE purchase clears that product's flag, while an unverified
                    // PURCHASED one leaves the flag as it was.
                    weeklyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.a, purchase.b)) {
                            if (! purchase.e()) {
                                // The elvis throw is caught by the outer catch, which ends the
                                // whole pass: later purchases are not handled and the preference
                                // is not written.
                                val purchaseToken = purchase.d()
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = d.d.a.a.a()
                                acknowledgePurchaseParams.a = purchaseToken
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                // The result of this request is delivered to purchaseListener, not
                                // back into this loop.
                                billingClient?.a(acknowledgePurchaseParams, purchaseListener)
                            } else {
                                hasSubscription = true
                                weeklyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    weeklyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PENDING -> {
                        weeklyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    weeklyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        weeklyPurchased = false

                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }

                when {
                    monthlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.a, purchase.b)) {
                            if (! purchase.e()) {
                                val purchaseToken = purchase.d()
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = d.d.a.a.a()
                                acknowledgePurchaseParams.a = purchaseToken
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.a(acknowledgePurchaseParams, purchaseListener)
                            } else {
                                hasSubscription = true
                                monthlyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    monthlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PENDING -> {
                        monthlyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    monthlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        monthlyPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }



                when {
                    threeMonthProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.a, purchase.b)) {
                            if (! purchase.e()) {
                                val purchaseToken = purchase.d()
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = d.d.a.a.a()
                                acknowledgePurchaseParams.a = purchaseToken
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.a(acknowledgePurchaseParams, purchaseListener)
                            } else {
                                hasSubscription = true
                                threeMonthPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    threeMonthProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PENDING -> {
                        threeMonthPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    threeMonthProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        threeMonthPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }


                when {
                    yearlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PURCHASED -> {
                        Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful if hacw")
                        if (Security.verifyPurchase(purchase.a, purchase.b)) {
                            if (! purchase.e()) {
                                val purchaseToken = purchase.d()
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                val acknowledgePurchaseParams = d.d.a.a.a()
                                acknowledgePurchaseParams.a = purchaseToken
                                Log.i("billingError", "onAcknowledgePurchaseResponse: purchased unsuccessful")
                                billingClient?.a(acknowledgePurchaseParams, purchaseListener)
                            } else {
                                hasSubscription = true
                                yearlyPurchased = true
                                Log.i("billingError", "onAcknowledgePurchaseResponse: Already Purchased")
                            }
                        }
                    }
                    yearlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.PENDING -> {
                        yearlyPurchased = false
                        Log.i("billingError", "Purchase is Pending. Please complete Transaction")

                    }
                    yearlyProductId == purchase.a()[0] && purchase.b() == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        yearlyPurchased = false
                        Log.i("billingError", "Purchase Status Unknown")
                    }
                }
            }
            // Always written, including false when no purchase qualifies, so a lapsed subscription
            // clears the stored flag on the next full pass.
            preferences?.edit()?.putBoolean("isOneSubscribed", hasSubscription)?.apply()
            updatePremiumStatus()
        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    /**
     * Posts PremiumColorUpdater to the UI thread, so it is safe to call from billing callbacks
     * that may arrive on other threads.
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
            // Loads the native ad only with a connected network and only until adLoaded is set, so
            // resuming does not request a second ad.
            if ((connectivityManager?.activeNetworkInfo != null && connectivityManager?.activeNetworkInfo!!.isConnected)
            ) {
                if (! adLoaded) {
                    loadNativeAd(this)
                }
            }

            // Purchases are re-queried on every resume while billingClient.d() returns true. This
            // picks up changes made outside the app, such as a plan cancelled in the store.
            if (billingClient?.d() == true) {
                subscriptionsResult = billingClient?.c(
                    "subscriptions"
                )
                if (subscriptionsResult != null && subscriptionsResult!!.a_4 == 0) {
                    subscriptionsLoaded = true


                    val purchasesParams = d.d.a.a.m_2.a()
                    purchasesParams.a = "subs"
                    billingClient?.g(
                        purchasesParams.a(),
                        BillingPurchaseListener(this)
                    )

                }
            }

        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }
    }

    public fun startPurchaseFlow(skuDetails: h_2?) {
        try {
            // Nothing happens without at least one entry in h. Only the first entry's offer token
            // is used, and a null token also ends silently.
            if (skuDetails != null && skuDetails.h != null && skuDetails.h!!.isNotEmpty()) {
                Log.i(
                    "billingError",
                    "initBillingClient: Error New 333 =Size = ${skuDetails.c} "
                )
                val offerToken = skuDetails.h?.get(0)?.a
                if (offerToken != null) {
                    val productDetailsParams = f_2.b_2.a()
                    productDetailsParams.b(skuDetails)
                    productDetailsParams.b = offerToken
                    val flowParamsBuilder = f_2.a()
                    flowParamsBuilder.b(d.l.a.m_2.S(productDetailsParams.a()))
                    val flowParams = flowParamsBuilder.a()
                    billingClient?.e(this, flowParams)
                }
            }

        } catch (e: Exception) {
            Log.i("billingError", "initBillingClient: Error = $e ")
        }

    }

    /**
     * Purchase updates for flows started by startPurchaseFlow arrive here. Any exception is only
     * logged.
     */
    override fun p(billResult: g_2, purchases: List<Purchase>?) {
        try {
            // A result of 0 with a null purchase list falls into the final else and shows the
            // server error toast.
            if (billResult.a_4 == 0 && purchases != null) {
                handlePurchases(purchases)
                Log.i("billingError", "purchase successful")
            } else if (billResult.a_4 == 7) {
                // Toasts are shown only while r.c_4 is RESUMED or STARTED. For result 7 the
                // purchase query below still runs whatever the state.
                if (r.c_4 == t.b_2.RESUMED || r.c_4 == t.b_2.STARTED) {
                    Toast.makeText(
                        applicationContext, "Item already owned", Toast.LENGTH_SHORT
                    ).show()
                }
                // Result 7 shows "Item already owned", then re-queries subscriptions so the stored
                // state can catch up.
                val purchasesParams = d.d.a.a.m_2.a()
                purchasesParams.a = "subs"
                billingClient?.g(
                    purchasesParams.a(),
                    BillingPurchasesListener(this)
                )

            } else if (billResult.a_4 == 1) {
                Log.i("billingError", "Purchase Canceled")
                if (r.c_4 != t.b_2.RESUMED && r.c_4 != t.b_2.STARTED) {
                    return
                }
                Toast.makeText(
                    applicationContext, "Purchase not completed", Toast.LENGTH_SHORT
                ).show()
            } else {
                if (r.c_4 != t.b_2.RESUMED && r.c_4 != t.b_2.STARTED) {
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
     * The ad unit id comes from R.string.bidding_native. The loaded result goes to
     * NativeAdLoadedListener, and load errors are only printed.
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

    override fun e(item: MenuItem): Boolean {
        val id = item.itemId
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
            	R.id.inAppDrawer -> {
                try {
                    // Opens the premium controls panel; back press closes it again before the
                    // drawer or exit prompt is considered.
                    if (binding.premiumLayout.controlsPanel.visibility != View.VISIBLE){
                        binding.premiumLayout.controlsPanel.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {

                }
            }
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
        // Every menu choice closes the drawer, including ones whose action threw and was caught.
        // Returning true marks the item as handled.
        dl.b(GravityCompat.START)
        return true
    }

    /**
     * All three callbacks are empty; page changes need no handling here.
     */
    class PageChangeListener : ViewPager.h_2 {
        override fun c(state: Int) {


        }

        override fun b(position: Int) {
        }

        override fun a(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {


        }
    }

    /**
     * activityDestroyed is set before the client call so reconnect callbacks stop retrying.
     */
    override fun onDestroy() {
        try {
            activityDestroyed = true
            adLoaded = false
            billingClient?.b()
            // nativeAdView is lateinit and set only when an ad loads. Without this check,
            // destroying an activity that never showed an ad would throw.
            if (this::nativeAdView.isInitialized) {
                nativeAdView.p.destroy()
            }
        } catch (ignore: Exception) {
        }
        // Kept outside the try so the superclass teardown runs even when cleanup throws.
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }



}
