// Stand-in for Play Billing's BillingClient (the billing library needs the Play Store service, which is not here): it lists four subscriptions and answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Results are delivered on the main looper. Purchases live in the application's
 * SharedPreferences file {@value #STORE_FILE}, so every client of one application sees the same
 * ones; nothing but {@link #recordPurchaseForTest} ever adds one, and a launched purchase flow
 * always ends as cancelled by the user.
 */
public final class BillingClient {

    private static final String TAG = "BillingStandIn";
    private static final String STORE_FILE = "billing_stand_in_purchases";
    private static final String STORE_KEY = "purchases";

    /** Product id to formatted price of the subscriptions on offer. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    static {
        // Prices are fixed here, while real Play Billing returns the products and prices set up
        // for the app on Google Play.
        CATALOGUE.put("ai_chat_weekly_product_id", "$2.99");
        CATALOGUE.put("ai_chat_1month_product_id", "$7.99");
        CATALOGUE.put("ai_chat_3month_product_id", "$19.99");
        CATALOGUE.put("ai_chat_1year_product_id", "$49.99");
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean ended;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always reports OK once the main looper runs. Real Play Billing binds to the Play Store
     * service and can report failures such as BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            if (ended) {
                return;
            }
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, "connected"));
        });
    }

    public void endConnection() {
        ended = true;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        // Only subscriptions count as supported here, while the real client answers each feature
        // type from the device's Play Store.
        if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature + " is not supported");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String price = CATALOGUE.get(product.getProductId());
            if (price != null && ProductType.SUBS.equals(product.getProductType())) {
                found.add(subscription(product.getProductId(), price));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Non-SUBS product types always get an empty list here, while the real client also returns
     * in-app purchases.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>()));
            return;
        }
        // Every recorded purchase is a subscription.
        List<Purchase> purchases = ProductType.SUBS.equals(params.getProductType())
                ? readPurchases(context) : new ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /** The flow "opens" (OK is returned), then the listener hears that the user cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        Log.i(TAG, "purchase flow for " + productId + " ends unpaid");
        // Real Play Billing shows its purchase screen and reports what the user did. Here no
        // screen opens, and the result is always USER_CANCELED with no purchases.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "no payment is taken here"), new ArrayList<>()));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")));
            return;
        }
        // The token is matched against the local store, while the real client sends it to Google
        // Play.
        boolean owned = markAcknowledged(context, params.getPurchaseToken());
        BillingResult answer = owned
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase has this token");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * TEST ONLY: records a PURCHASED, unacknowledged subscription for productId in the
     * application of context, so later queryPurchasesAsync calls return it. App code never calls
     * this; it is the only way a purchase comes into being here. The test's own key signs it
     * (SHA1withRSA, as Play signs purchases); only an app that holds its public half accepts it.
     */
    public static void recordPurchaseForTest(Context context, String productId, PrivateKey testSigningKey) {
        signingKey = testSigningKey;
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
            json.put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        JSONArray stored = readStore(context);
        stored.put(json.toString());
        writeStore(context, stored);
    }

    private static ProductDetails subscription(String productId, String formattedPrice) {
        List<ProductDetails.PricingPhase> phases =
                Collections.singletonList(new ProductDetails.PricingPhase(formattedPrice));
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                "offer-token-" + productId, new ProductDetails.PricingPhases(phases));
        return new ProductDetails(productId, ProductType.SUBS, Collections.singletonList(offer));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    /** The key a test handed to recordPurchaseForTest; null otherwise. */
    private static PrivateKey signingKey;

    /** The purchase JSON signed with the test's key, or its bare SHA-256 digest (which no key verifies) when there is none. */
    private static String signatureOf(String json) {
        try {
            byte[] data = json.getBytes(StandardCharsets.UTF_8);
            // Real purchase signatures come from Google Play. Here a signature verifies only when
            // a test supplied a key.
            if (signingKey == null) return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(signingKey);
            signer.update(data);
            return Base64.getEncoder().encodeToString(signer.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Purchase> readPurchases(Context context) {
        JSONArray stored = readStore(context);
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++) {
            String json = stored.optString(i);
            purchases.add(new Purchase(json, signatureOf(json)));
        }
        return purchases;
    }

    private static boolean markAcknowledged(Context context, String purchaseToken) {
        JSONArray stored = readStore(context);
        for (int i = 0; i < stored.length(); i++) {
            try {
                JSONObject json = new JSONObject(stored.getString(i));
                if (json.optString("purchaseToken").equals(purchaseToken)) {
                    json.put("acknowledged", true);
                    stored.put(i, json.toString());
                    writeStore(context, stored);
                    return true;
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private static SharedPreferences store(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(STORE_FILE, Context.MODE_PRIVATE);
    }

    private static JSONArray readStore(Context context) {
        try {
            return new JSONArray(store(context).getString(STORE_KEY, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeStore(Context context, JSONArray stored) {
        store(context).edit().putString(STORE_KEY, stored.toString()).commit();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("newBuilder needs a context");
            }
            if (listener == null) {
                throw new IllegalArgumentException("setListener was not called");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("enablePendingPurchases was not called");
            }
            return new BillingClient(context, listener);
        }
    }

    /**
     * Only five of the real response codes are defined here, with the same values Play Billing
     * uses.
     */
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /**
     * Only SUBS is defined here, while the real ProductType also has INAPP for one-time products.
     */
    public @interface ProductType {
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }
}
