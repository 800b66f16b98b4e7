package com.at.botw.utils

import android.content.Context
import twitter4j.Twitter
import twitter4j.TwitterException
import twitter4j.TwitterFactory
import twitter4j.auth.AccessToken

/** Keeps the user's Twitter access token in the preferences and tweets with it. */
class TwitterClass(context: Context) {

    private val prefs = PrefsManager(context)

    fun isLoggedIn() = prefs.getString(KEY_TWITTER_TOKEN, null) != null

    fun saveTwitterInfo(accessToken: AccessToken) {
        prefs.putString(KEY_TWITTER_TOKEN, accessToken.token)
        prefs.putString(KEY_TWITTER_SECRET, accessToken.tokenSecret)
    }

    /** Tweets text in the background with the saved access token; without one nothing is sent. */
    fun postTweet(text: String?) {
        val token = prefs.getString(KEY_TWITTER_TOKEN, null) ?: return
        val secret = prefs.getString(KEY_TWITTER_SECRET, null) ?: return
        Thread {
            try {
                val client = TwitterFactory().instance
                client.setOAuthConsumer(TwitterConfig.consumerKey, TwitterConfig.consumerSecret)
                client.oAuthAccessToken = AccessToken(token, secret)
                client.updateStatus(text)
            } catch (e: TwitterException) {
                e.printStackTrace()
            }
        }.start()
    }

    companion object {
        private const val KEY_TWITTER_TOKEN = "twitter_oauth_token"
        private const val KEY_TWITTER_SECRET = "twitter_oauth_token_secret"

        /** The client of the sign-in (request token, then access token). */
        var twitter: Twitter = TwitterFactory().instance.apply {
            setOAuthConsumer(TwitterConfig.consumerKey, TwitterConfig.consumerSecret)
        }
    }
}
