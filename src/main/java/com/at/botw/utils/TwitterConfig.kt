package com.at.botw.utils

import twitter4j.auth.RequestToken

/** Twitter app keys and the state of a sign-in in progress (the link to share, the request token). */
object TwitterConfig {
    const val consumerKey = "botw-twitter-consumer-key"
    const val consumerSecret = "botw-twitter-consumer-secret"
    const val callbackURL = "oauth://botw.twitter"

    /** Extra of the sign-in result holding the verifier, named like the callback's parameter. */
    const val oAuthVerifier = "oauth_verifier"

    var requestToken: RequestToken? = null
    var sharedURI: String? = null
}
