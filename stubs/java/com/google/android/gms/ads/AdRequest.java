// Stand-in for AdMob's AdRequest (play-services-ads is not served by the registry and its ads come from an outside service).
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
