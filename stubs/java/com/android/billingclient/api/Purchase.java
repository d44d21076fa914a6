// Stand-in for Play Billing's Purchase (the billing library needs the Play Store service, which is not here).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        try {
            this.parsed = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException("purchase JSON does not parse: " + originalJson, e);
        }
    }

    /** An ArrayList, since callers cast the result to one. */
    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        products.add(parsed.optString("productId"));
        return products;
    }

    public int getPurchaseState() {
        // Returns the stored value, or 0 if none is stored; the library instead maps a stored 4 to
        // PENDING and any other value to PURCHASED.
        return parsed.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged", false);
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
