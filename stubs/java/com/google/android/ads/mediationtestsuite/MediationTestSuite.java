// A small stand-in for the unserved library mediation-test-suite, written from this app's calls.
package com.google.android.ads.mediationtestsuite;

import android.content.Context;

/** There is no ad network to test, so the suite has nothing to show. */
public final class MediationTestSuite {
    public static void launch(Context context) {
    }
}
