// A small stand-in for the unserved library play-services-ads, written from this app's calls.
package com.google.android.gms.ads;

public class ResponseInfo {
    /** No mediation adapter served the ad. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
