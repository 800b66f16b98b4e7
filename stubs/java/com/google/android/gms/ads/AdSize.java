// A small stand-in for the unserved library play-services-ads, written from this app's calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
