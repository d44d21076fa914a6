// Stand-in for AdMob's AdError (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    /**
     * Unlike AdMob's AdError, no error code or domain is kept.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
