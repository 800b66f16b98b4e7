// A small stand-in for the unserved library play-services-ads, written from this app's calls.
package com.google.android.gms.ads;

public class AdError {
}
