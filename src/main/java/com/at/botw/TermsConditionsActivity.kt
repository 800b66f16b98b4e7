/*
 * Shows one legal text page inside a WebView. onCreate logs an analytics event and wires the
 * toolbar. It then reads the int extra type, a string resource id, which picks the toolbar title
 * and whose string is sent to GetPageUseCase as the page key. loadCMSContent wraps the text of the
 * first returned item in minimal HTML and loads it. AppWebViewClients hands any link tapped in
 * that page to an external viewer.
 */
package com.at.botw

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.at.botw.remote.entities.PageResp
import com.at.botw.usecases.GetPageUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.executeAndThen
import com.google.firebase.analytics.FirebaseAnalytics

class TermsConditionsActivity : BaseActivity() {
    private val TAG = TermsConditionsActivity::class.java.canonicalName

    private var tvBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var webViewContent: WebView? = null
    private var botwApp: BOTWApp? = null
    private var mContext: Context? = null

    var header = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"

    override fun onCreate(savedInstanceState: Bundle?) {

        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_terms_conditions)

            mContext = this
            botwApp = application as BOTWApp

            val firebaseAnalytics: FirebaseAnalytics = botwApp!!.firebaseAnalytics!!
            firebaseAnalytics.logEvent("terms_and_condition_screen", null)

            setUpToolBar()
            webViewContent = findViewById<View>(R.id.webViewContent) as WebView
            val extras = intent.extras



            if (extras != null) {
                // An id outside the three cases leaves the title as laid out but still requests
                // the page keyed by that id's string.
                val i = extras.getInt("type")
                when (i) {
                    R.string.key_contest_rules -> tvTitle!!.text = getString(R.string.contest_rules)
                    R.string.key_terms_of_use -> tvTitle!!.text = getString(R.string.terms_of_use)
                    R.string.key_privacy_policy -> tvTitle!!.text = getString(R.string.privacy_policy)
                }
                loadCMSContent(getString(i))
            }

            botwApp!!.fbLogPageView(mContext)

        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Shared by the title and back views; only the back view has an action, so taps on the title
     * do nothing.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700) {

        override fun onMultibouncedClick(v: View) {

            when (v.id) {

                R.id.tvBack -> finish()
            }
        }
    }

    private fun setUpToolBar() {
        try {

            val mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar.visibility = (View.VISIBLE)

            tvTitle = mToolbar.findViewById<View>(R.id.tvTitle) as TextView
            tvBack = mToolbar.findViewById<View>(R.id.tvBack) as ImageView


            tvTitle!!.setOnClickListener(mCommonClickListener)

            tvBack!!.setOnClickListener(mCommonClickListener)

        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * The page is filled only in the success callback and only when data is non-null; errors are
     * just printed.
     */
    private fun loadCMSContent(pageType: String) {
        try {
            GetPageUseCase().executeAndThen(pageType, { resp: PageResp? ->
                if (resp?.data != null) {
                    // Remote debugging of the WebView content is on only when the app's flags
                    // carry FLAG_DEBUGGABLE.
                    WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

                    // If data is an empty list, firstOrNull gives null and string concatenation
                    // inserts the literal text null.
                    val content = "<html><head>" + "</head><body>" + resp?.data?.firstOrNull()?.text + "</body><html>"

                    webViewContent?.settings?.setLoadWithOverviewMode(true)
                    webViewContent?.settings?.setJavaScriptEnabled(true)
                    webViewContent?.settings?.setMinimumFontSize(34)
                    webViewContent?.settings?.setMinimumLogicalFontSize(34)
                    // Text is scaled to 160 percent of normal, on top of 34 as the minimum and
                    // default fixed font sizes.
                    webViewContent?.settings?.setTextZoom(160)
                    webViewContent?.settings?.setDomStorageEnabled(true)
                    webViewContent?.settings?.setDefaultFixedFontSize(34)
                    webViewContent?.settings?.setBuiltInZoomControls(false)
                    webViewContent?.settings?.setLoadsImagesAutomatically(true)
                    webViewContent?.settings?.setUseWideViewPort(true)
                    webViewContent?.settings?.setDefaultTextEncodingName("utf-8")

                    webViewContent?.webViewClient = AppWebViewClients()
                    webViewContent?.setHorizontalScrollBarEnabled(false)

                    // A null base URL makes the page load as about:blank, with the HTML given as a
                    // UTF-8 string.
                    webViewContent?.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
                }
            }, { error: Throwable? ->  error?.printStackTrace() })

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private inner class AppWebViewClients : WebViewClient() {

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(url))
            startActivity(intent)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
