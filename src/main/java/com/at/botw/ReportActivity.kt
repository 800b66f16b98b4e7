/*
 * Lets the user report a video. onCreate reads the video ID and a Beat from the intent, then init
 * wires the views and starts background loads of the report categories and of the current user.
 * Tapping the reason field opens a dialog over the loaded categories. The chosen position is kept
 * in selectedReportCategoryIndex and its message is shown in tvReason. Submit validates the input,
 * asks for confirmation and sends the report; on code 200 a dialog returns the video ID as the
 * result and closes the screen. The activity is its own FragCommunicator, so the message button
 * can show a chat fragment in place of the main content, and onBackPressed undoes that.
 */
package com.at.botw

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.at.botw.adapters.ReportCategoryAdapter
import com.at.botw.fragments.FragmentChat
import com.at.botw.interfaces.FragCommunicator
import com.at.botw.models.Beat
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.entities.ReportListItem
import com.at.botw.remote.entities.SendReportReq
import com.at.botw.remote.entities.User
import com.at.botw.remote.entities.VideoPrivacyReq
import com.at.botw.usecases.ChangeVideoPrivacyUseCase
import com.at.botw.usecases.DeleteVideoUseCase
import com.at.botw.usecases.GetReportListUseCase
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.SendReportUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.at.botw.widgets.CustomButton
import com.google.android.ads.mediationtestsuite.MediationTestSuite
import cz.msebera.android.httpclient.message.BasicNameValuePair

class ReportActivity : BaseActivity() , FragCommunicator{
    private val TAG: String = "ReportActivity"

    private var tvEmptyView: TextView? = null
    /**
     * Set to this activity in onCreate, so the chat button's fragment swap runs through this
     * class's replaceFragment.
     */
    private var mFragCommunicator: FragCommunicator? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Comes from the "VIDEO_ID" string extra. It is parsed with toLong for the report request and
     * handed back unchanged in the result intent.
     */
    private var videoID: String? = null
    private var botwApp: BOTWApp? = null
    private var mContext: Context? = null
    private var etComment: EditText? = null
    private var btnSubmit: CustomButton? = null
    private var currentUser: User? = null

    /**
     * Comes from the "BEAT" parcelable extra. The chat and admin buttons take the user and video
     * IDs from here, not from videoID.
     */
    var beat: Beat? = null

    /**
     * -1 means no category is chosen. Otherwise it is a position in reportCategoryList. It is
     * reset to -1 each time the category dialog opens and when its title is tapped.
     */
    private var selectedReportCategoryIndex: Int = -1
    /**
     * Filled asynchronously by the category request. The selection dialog's adapter reads this
     * same list, so a dialog opened before the response arrives lists nothing.
     */
    private val reportCategoryList: ArrayList<ReportListItem> = ArrayList()
    private var mRecyclerView: RecyclerView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception here is only printed, so the screen stays up with whatever setup finished
        // before the failure.
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_report)
            mFragCommunicator= this
            mContext = this
            botwApp = application as BOTWApp
            currentUser = botwApp?.prefs?.user

            videoID = intent.getStringExtra("VIDEO_ID")
            beat = intent.getParcelableExtra("BEAT")

            // The non-null assertions throw if analytics is missing, and the catch then skips init
            // and the page-view log.
            val firebaseAnalytics = botwApp!!.firebaseAnalytics!!
            firebaseAnalytics.logEvent("report_screen", null)

            // Must run after setContentView, because init looks up views in that layout.
            init()

            botwApp!!.fbLogPageView(mContext)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private var tvReason: TextView? = null
    private fun init() {
        try {
            setUpToolBar()

            tvReason = findViewById(R.id.tvReason) as TextView
            etComment = findViewById(R.id.etComment) as EditText

            btnSubmit = findViewById(R.id.btnSubmit) as CustomButton
            btnSubmit!!.setOnClickListener(mCommonClickListener)

            /**
             * get report categories
             */
            val nameValuePairs: ArrayList<BasicNameValuePair> = ArrayList<BasicNameValuePair>()
            nameValuePairs.add(BasicNameValuePair("action", "reportcategories"))
            // On success the list is cleared and refilled with the response data. A null response
            // or null data leaves the old contents, and failures are ignored.
            executeAndThen(GetReportListUseCase(), null, {
                it?.data?.let {
                    val data=it.toList()
                    reportCategoryList.clear()
                    reportCategoryList.addAll(data)
                }
            }, {})

            /**
             * Select Reports
             */
            tvReason!!.setOnClickListener { showReportCategorySelectionDialog() }


            // Opens a chat with the beat's owner. The flag tells the fragment it came from this
            // screen, and the main content is hidden so the fragment's container shows.
            findViewById<CustomButton>(R.id.sendMessageBtn).setOnClickListener {
                val i = Bundle()
                i.putString("USER_ID", beat?.user_id)
                i.putBoolean("FROM_REPORT_SCREEN", true)
                val fragmentChat = FragmentChat()
                fragmentChat.arguments = i
                // With addToBackStack true and addFragment false, replaceFragment records a
                // back-stack entry and swaps the container's contents.
                mFragCommunicator?.replaceFragment(
                    fragmentChat,
                    "FRAG_USER_CHAT",
                    true,
                    false
                )

                findViewById<RelativeLayout>(R.id.mainContentContainer).visibility = View.GONE
            }

            findViewById<CustomButton>(R.id.privateVideoBtn)?.setOnClickListener {
                // Requests private status for the beat's video. Only a response code of 200 counts
                // as success; any other code or a failure shows the generic message.
                executeAndThen(ChangeVideoPrivacyUseCase(), VideoPrivacyReq(true, beat?.video_id), {
                    if(it?.code?.equals(200) == true){
                        Toast.makeText(this, "Video set as private", Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(this, "Ups...", Toast.LENGTH_LONG).show()
                    }
                }, {
                    Toast.makeText(this, "Ups...", Toast.LENGTH_LONG).show()
                })
            }


            findViewById<CustomButton>(R.id.deleteVideoBtn)?.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Are you sure?")
                builder.setNegativeButton(resources.getString(R.string.common_Cancel)) { dialog, _ -> dialog.dismiss() }
                // The delete request is sent only from the Yes button; Cancel just dismisses the
                // dialog.
                builder.setPositiveButton(resources.getString(R.string.common_Yes)) { dialog, _ ->
                    dialog.dismiss()
                    executeAndThen(DeleteVideoUseCase(), beat?.video_id, {
                        if(it?.code?.equals(200) == true){
                            Toast.makeText(this, "Video has been removed", Toast.LENGTH_LONG).show()
                        }else{
                            Toast.makeText(this, "Ups...", Toast.LENGTH_LONG).show()
                        }
                    }, {
                        Toast.makeText(this, "Ups...", Toast.LENGTH_LONG).show()
                    })
                }
                builder.create().show()
            }

            findViewById<CustomButton>(R.id.checkAdIntegrationBtn)?.setOnClickListener {
                MediationTestSuite.launch(this)
            }

            // Looks up the user by the stored ID. The admin panel is shown only when the type is
            // exactly "admin". A null response or null data leaves the panel as the layout defines
            // it.
            executeAndThen(GetUserUseCase(), PrefsManager(this).userId,{
                it?.data?.let {
                    if(it.type == "admin"){
                        findViewById<LinearLayout>(R.id.adminPanel).visibility = View.VISIBLE
                    }else{
                        findViewById<LinearLayout>(R.id.adminPanel).visibility = View.GONE
                    }
                }
            }, {})
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Method to initialized tool bar
     */
    private fun setUpToolBar() {
        try {
            // Shows the toolbar, makes the close icon visible and hides the submit text. The close
            // and home icons are routed to the shared click listener.
            var toolbar = findViewById(R.id.toolbar) as Toolbar

            toolbar.visibility = View.VISIBLE

            var imgRight = toolbar.findViewById(R.id.imgRight) as ImageView
            var tvSubmit = toolbar.findViewById(R.id.tvSubmit) as TextView
            var home = toolbar.findViewById(R.id.toolbar_home) as ImageView

            imgRight.setVisibility(View.VISIBLE)
            tvSubmit.setVisibility(View.INVISIBLE)
            tvSubmit.setVisibility(View.INVISIBLE)


            imgRight.setOnClickListener(mCommonClickListener)
            home.setOnClickListener(mCommonClickListener)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * common click in activity
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700) {

        override fun onMultibouncedClick(v: View) {

            if (v.getId() == R.id.btnSubmit) {
                doSubmitComment()
            }

            if (v.getId() == R.id.imgRight) {
                // The keyboard is hidden before finish, so it does not stay open over the next
                // screen.
                UtilsBotw.hideSoftKeyboard(mContext, etComment)
                finish()
            }

            if (v.getId() == R.id.toolbar_home) {
                // NEW_TASK with CLEAR_TOP brings up the home screen. This activity does not call
                // finish here itself.
                val i = Intent(this@ReportActivity, HomeActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
        }
    }


    /**
     * validate input and ask for confirmation before submitting the report
     */
    private fun doSubmitComment() {
        try {
            // A failed check shows its own alert. On success, only a confirmation is shown; the
            // request is sent later from that dialog's Yes button.
            val validParams = isValidParamsForReport()

            if (validParams) {
                val message = mContext!!.getString(R.string.report_submitConfirmation)
                handleConfirmationAlert(mContext, message)
            }


        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * api call to send the report
     */
    private fun submitComment() {
        try {
            // The comment text may be empty; only the category is validated.
            val s = etComment!!.getText().toString()

            // The category ID is taken from the list entry at the selected index. The video ID
            // comes from the intent string, and a value that does not parse as a Long throws into
            // the catch below.
            executeAndThen(SendReportUseCase(),SendReportReq(
                feedback = s,
                ip_address = UtilsBotw.getLocalIpAddress(),
                user_id = currentUser?.user_id,
                report_id = reportCategoryList.get(selectedReportCategoryIndex).report_id?.toLong(),
                video_id = videoID?.toLong(),
                type = "video",
                action = "reportvideo",
            ), {
                // Code 200 shows the success dialog. Other codes and failures show a short
                // message.
                if(it?.code?.equals(200) == true){
                    // 200 is passed on as the activity result code when the success dialog's OK is
                    // tapped.
                    handleSuccessMessage("Submitted", 200)
                }else{
                    Toast.makeText(this@ReportActivity, "Ups...", Toast.LENGTH_LONG).show()
                }
            }, {
                it?.printStackTrace()
                Toast.makeText(this@ReportActivity, "Ups...", Toast.LENGTH_LONG).show()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * check valid params to add comment
     *
     * @return true or false
     */
    private fun isValidParamsForReport(): Boolean {
        Log.d(TAG, "isValidParamsForReport")

        try {
            // Submission is blocked only when the reason text is blank and the index is also below
            // 0. For example, with empty tvReason and index -1, the alert is shown and false is
            // returned. The dialog sets the index and the text together, so the two normally
            // agree.
            val value = tvReason!!.getText().toString()

            var stringLength = value.trim { it <= ' ' }.length
            if (stringLength < 1 && selectedReportCategoryIndex < 0) {
                UtilsBotw.handleValidation(mContext, resources.getString(R.string.alertSelectReasonCategory))
                tvReason!!.setText("")
                return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * handle alert with success message
     *
     * @param successMessage
     */
    fun handleSuccessMessage(successMessage: String?, resultCode: Int) {
        try {
            val title = mContext!!.getString(R.string.app_name)

            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(title)
            builder.setMessage(successMessage)
            // The dialog cannot be cancelled, so the OK button is the only way out. That button
            // sets the result with VIDEO_ID and then finishes.
            builder.setCancelable(false)
            builder.setNeutralButton(getString(R.string.common_Ok)) { dialog, which ->
                dialog.dismiss()

                val returnIntent = Intent()
                returnIntent.putExtra("VIDEO_ID", videoID)
                setResult(resultCode, returnIntent)
                finish()
            }

            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * handle alert with confirmation message
     *
     * @param context        - context
     * @param alertMessage   - message to be shown in alert
     */
    private fun handleConfirmationAlert(context: Context?, alertMessage: String) {
        try {
            val title = context!!.getString(R.string.app_name)

            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(alertMessage)
            builder.setCancelable(false)
            // No is a neutral button and only dismisses the dialog; only the positive button calls
            // submitComment.
            builder.setNeutralButton(context.getString(R.string.common_No)) { dialog, which -> dialog.dismiss() }
            builder.setPositiveButton(context.getString(R.string.common_Yes)) { dialog, which ->
                dialog.dismiss()
                submitComment()
            }
            builder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Show report category selection dialog
     */
    private fun showReportCategorySelectionDialog() {
        try {
            // Clearing the selection first means that closing the dialog without picking an entry
            // leaves no category chosen.
            selectedReportCategoryIndex = -1
            tvReason!!.setText("")

            val reportFilterDialog = Dialog(mContext!!)
            reportFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            reportFilterDialog.setContentView(R.layout.dialog_report_filter)
            val rlTitle = reportFilterDialog.findViewById(R.id.rlTitle) as RelativeLayout
            val tvTitle = reportFilterDialog.findViewById(R.id.tvTitle) as TextView
            val lvFmodes = reportFilterDialog.findViewById(R.id.listFilter) as ListView
            tvTitle.setText(mContext!!.getString(R.string.report_hint_Select_Reason))
            // The adapter is built over reportCategoryList itself, so a clicked position is a
            // valid index into that list.
            lvFmodes.adapter = ReportCategoryAdapter(mContext, R.layout.report_filter_item, reportCategoryList)
            lvFmodes.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>?, view: View, position: Int, id: Long) {
                    reportFilterDialog.dismiss()

                    this@ReportActivity.selectedReportCategoryIndex = position

                    if (this@ReportActivity.selectedReportCategoryIndex != -1) {
                        val selectedReportCategory = reportCategoryList[selectedReportCategoryIndex]
                        tvReason!!.setText(selectedReportCategory.message)
                    }

                }

            }
            // Tapping the title closes the dialog and keeps the selection at -1.
            rlTitle.setOnClickListener {
                selectedReportCategoryIndex = -1
                reportFilterDialog.dismiss()
            }
            reportFilterDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun replaceFragment(fragment: Fragment?, tag: String?, addToBackStack: Boolean, addFragment: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // When addToBackStack is false, the entire back stack is popped first: a null name with
        // POP_BACK_STACK_INCLUSIVE removes every entry.
        if (addToBackStack) {
            transaction.addToBackStack(null)
        } else {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        if (addFragment) {
            // This container ID is the same one lastFragment searches. Add stacks the fragment on
            // top; replace removes what was there.
            transaction.add(2131362075, fragment!!, tag)
        } else {
            transaction.replace(2131362075, fragment!!, tag)
        }
        // This allows a commit after the state is saved, but the transaction can be lost if the
        // activity is later restored from that state.
        transaction.commitAllowingStateLoss()

        try {
            // Runs the transaction at once, so onBackPressed's lookup by tag finds the chat
            // fragment right away.
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing on this screen.
     */
    override fun goBackToHome() {}

    override fun popBackstackEntry() {
        // It either closes the chat or finishes the activity, depending on the checks in
        // onBackPressed.
        onBackPressed()
    }

    override fun lastFragment(): Fragment? {
        var lastFragment : Fragment? = null
        try {
            // Returns null when the container is empty or the lookup throws.
            lastFragment = supportFragmentManager.findFragmentById(2131362075)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return lastFragment
    }

    override fun onBackPressed() {
        // While the chat is present, back pops it, runs the toolbar setup again, hides the
        // messages list and shows the report content again. Otherwise it finishes without calling
        // the superclass.
        val fragment = supportFragmentManager.findFragmentByTag("FRAG_USER_CHAT")
        if (fragment is FragmentChat) {
            supportFragmentManager.popBackStack()
            setUpToolBar()
            findViewById<RelativeLayout>(R.id.messagesListRL).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.mainContentContainer).visibility = View.VISIBLE
        } else {
            finish()
        }
    }
}
