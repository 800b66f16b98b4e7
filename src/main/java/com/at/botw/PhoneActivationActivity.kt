/*
 * Runs a two-step phone verification screen. First the user enters a number and a country code,
 * and updatePhoneUseCase submits them. A 200 reply hides the number row and shows a PIN entry view
 * and a resend control. A completed PIN goes to confirMobileUseCase with the stored user id; on a
 * 200 reply the user is fetched again, saved through PrefsManager, and the activity finishes. The
 * resend control stays dimmed and unclickable while a send is pending, and a delayed Handler post
 * makes it clickable again.
 */
package com.at.botw

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.ConfirmMobileReq
import com.at.botw.remote.entities.ConfirmMobileResp
import com.at.botw.remote.entities.ResponseBase
import com.at.botw.remote.entities.UpdatePhoneReq
import com.at.botw.remote.entities.VerifyResendMobileReq
import com.at.botw.usecases.ConfirMobileUseCase
import com.at.botw.usecases.GetUserUseCase
import com.at.botw.usecases.SendConfirMobileUseCase
import com.at.botw.usecases.UpdatePhoneUseCase
import com.at.botw.usecases.UpdateUserUseCase
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import java.util.Locale
/**
 * Each of these accessors calls findViewById on every read, so nothing is cached between uses.
 */
private val PhoneActivationActivity.bottomAction: android.widget.LinearLayout get() = findViewById(R.id.bottom_action)
private val PhoneActivationActivity.ccp: com.hbb20.CountryCodePicker get() = findViewById(R.id.ccp)
private val PhoneActivationActivity.codeInputLayout: com.at.botw.ui.widgets.NewPinEntryView get() = findViewById(R.id.codeInputLayout)
private val PhoneActivationActivity.continueBtn: com.google.android.material.button.MaterialButton get() = findViewById(R.id.continueBtn)
private val PhoneActivationActivity.etPhoneNo: android.widget.EditText get() = findViewById(R.id.etPhoneNo)
private val PhoneActivationActivity.labelEmail: android.widget.TextView get() = findViewById(R.id.labelEmail)
private val PhoneActivationActivity.phoneRL: android.widget.RelativeLayout get() = findViewById(R.id.phoneRL)
private val PhoneActivationActivity.textDescription: android.widget.TextView get() = findViewById(R.id.textDescription)
private val PhoneActivationActivity.textTitle: android.widget.TextView get() = findViewById(R.id.textTitle)

class PhoneActivationActivity : BaseActivity() {
    private lateinit var botwApp: BOTWApp
    var prefManager: PrefsManager? = null
    var updateProfileUseCase = UpdateUserUseCase()
    var sendConfirMobileUseCase = SendConfirMobileUseCase()
    var confirMobileUseCase = ConfirMobileUseCase()
    var updatePhoneUseCase = UpdatePhoneUseCase()
    var getUserUseCase = GetUserUseCase()

    // The trim drops leading and trailing characters at or below a space, so input made only of
    // spaces or control characters fails and shows the alert.
    private fun isValidParamsForRegistration(): Boolean {
        if (etPhoneNo?.text.toString().trim { it <= ' ' }.isEmpty()) {
            UtilsBotw.handleValidation(this, resources.getString(R.string.alertEnterPhone))
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_confirm_otp)
        prefManager = PrefsManager(this)
        botwApp = application as BOTWApp
        println("country = " + this.resources.configuration.locale.getCountry())
        println("country Locale.getDefault()= " + Locale.getDefault()?.getCountry())
        // US is set as the default country before auto-detection is switched on for the picker.
        ccp?.setDefaultCountryUsingNameCode("US")
        ccp?.setAutoDetectedCountry(true)
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val phone = extras.getString("phone")
            val country = extras.getString("country")
            if (country != null && phone != null) {
                // The country extra may arrive as "+44": the plus is stripped and 44 is parsed. A
                // value that is not a number throws NumberFormatException here.
                ccp?.setCountryForPhoneCode(country.replace("+", "").toInt())
                etPhoneNo.setText(phone)
            }
        }

        // The screen starts with only the number row visible. The PIN view and the resend control
        // appear after a successful number update.
        phoneRL.visibility = View.VISIBLE
        codeInputLayout.visibility = View.GONE
        bottomAction.visibility = View.GONE

        codeInputLayout.setOnPinEnteredListener {
            confirMobileUseCase.executeAndThen(
                ConfirmMobileReq(
                    it,
                    prefManager?.userId
                ), { model: ConfirmMobileResp? ->
                    if (model != null && model.code != null && model.code == 200) {
                        // The user is fetched again only when both a token and a user id are
                        // stored; otherwise a 200 reply leaves the screen open. The activity
                        // finishes whether the fetch succeeds or fails.
                        if (prefManager?.token != null && prefManager?.userId != null)
                            getUserUseCase.executeAndThen(prefManager?.userId, { userModel ->
                                prefManager?.saveUser(userModel?.data)
                                finish()
                            }, {
                                finish()
                            })
                    }
                }, {
                    // A failed request clears the PIN so it can be typed again. A reply that is
                    // not 200 arrives in the success callback and changes nothing.
                    codeInputLayout.clearText()
                })
        }
        continueBtn.setOnClickListener {
            doRegistration()
        }
        // Only an ENTER key-down submits the number and consumes the event. Key-up and all other
        // keys return false, so the EditText still handles them.
        etPhoneNo.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        doRegistration()
                        return@OnKeyListener true
                    }
                    else -> {
                    }
                }
            }
            false
        })
        bottomAction.setOnClickListener {
            // The control is dimmed and unclickable until one of the callbacks below makes it
            // clickable again, so repeated taps cannot start overlapping sends.
            bottomAction.setAlpha(0.3f)
            bottomAction.setClickable(false)
            sendConfirMobileUseCase.executeAndThen(
                VerifyResendMobileReq(
                    etPhoneNo?.text.toString(),
                    ccp?.getSelectedCountryCodeWithPlus(),
                    prefManager?.userId
                ), { model ->
                    activateResendOtpWithDelay(60 * 1000)
                }, {
                    // On failure the default delay of 0 makes the control clickable right away. On
                    // success it waits 60 * 1000 = 60000 ms.
                    activateResendOtpWithDelay()
                }
            )
        }
    }

    fun activateResendOtpWithDelay(time: Long = 0) {
        // The Handler uses the looper of the thread that calls this method and restores full alpha
        // and clickability once time milliseconds pass.
        Handler().postDelayed({
            bottomAction.setAlpha(1f)
            bottomAction.setClickable(true)
        }, time)
    }

    private fun init() {
        if (ccp != null)
            ccp?.detectLocaleCountry(true)
    }

    private fun doRegistration() {
        val userCode = etPhoneNo?.text.toString().trim { it <= ' ' }
        val countryCode = ccp?.getSelectedCountryCode()
        val defaultCountryCode = ccp?.getSelectedCountryNameCode()
        if (isValidParamsForRegistration()) {
            val prefManager = PrefsManager(this)
            val phoneNo = etPhoneNo?.text.toString().trim { it <= ' ' }
            val countryCodeName = ccp!!.getSelectedCountryCodeWithPlus()
            val deviceToken = UtilsBotw.DEVICE_TOKEN
            val deviceUuid = UtilsBotw.getDeviceUID(this)
            val deviceDetails = UtilsBotw.getDeviceInfo(this)
            // The request carries the trimmed number and the country code with a plus sign, for
            // example "+1".
            updatePhoneUseCase.executeAndThen(
                UpdatePhoneReq(phoneNo, countryCodeName), { model: ResponseBase? ->
                    if (model != null && model.code != null && model.code == 200) {
                        // A 200 reply switches the screen to code entry. The resend control starts
                        // unclickable for 60 seconds, the same wait used after a resend.
                        textTitle.setText("")
                        labelEmail.setText("Enter your security code")
                        textDescription.setText("enter the 4 digit code we sent to the phone number")
                        phoneRL.visibility = View.GONE
                        continueBtn.visibility = View.GONE
                        bottomAction.visibility = View.VISIBLE
                        bottomAction.setAlpha(0.3f)
                        bottomAction.setClickable(false)
                        activateResendOtpWithDelay(60 * 1000)
                        codeInputLayout.visibility = View.VISIBLE
                        codeInputLayout.showKeyboard()
                    } else {
                        // A missing "message" key shows a toast with no text.
                        Toast.makeText(this, model?.errors?.get("message"), Toast.LENGTH_LONG)
                            .show()
                    }
                }, {
                    // The error is turned into a ResponseBase through NetUtils.getResponseBase, so
                    // its "message" entry is shown the same way as for a reply that is not 200.
                    val error = NetUtils.getResponseBase(it).errors

                    Toast.makeText(this, error?.get("message"), Toast.LENGTH_LONG).show()
                })
            return
        }
    }

}
