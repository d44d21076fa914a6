/*
 * Verifies a signed purchase payload against an RSA public key read from a static Base64 string.
 * verifyPurchase first rejects empty input. It then builds the key through KeyFactory from the
 * decoded X.509 bytes, and checks the Base64-decoded signature against the UTF-8 bytes of
 * signedData using SHA1withRSA.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a Play Billing purchase: its original JSON must carry a valid SHA1withRSA signature made
 * with the key whose public half is base64PublicKey (the app's licence key from the Play Console).
 */
public final class Security {
    /**
     * Base64 X.509 RSA public key. The code holds no key, so until one is set every purchase fails
     * the check.
     */
    public static String base64PublicKey = "";

    public static boolean verifyPurchase(String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature) || TextUtils.isEmpty(base64PublicKey)) {
            Log.w("billingError", "verifyPurchase: missing data, signature or key");
            return false;
        }
        // Any failure here ends in false rather than a thrown exception. That covers bad Base64, a
        // malformed key spec and an unknown algorithm alike.
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // signedData must be byte for byte the string that was signed. Any change, even in
            // whitespace, makes verify return false.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.w("billingError", "verifyPurchase: " + e);
            return false;
        }
    }
}
