/*
 * Runs the sign-in screen, with email/password login, Facebook login, a forgot-password dialog, a
 * registration link and social-media links. onCreate clears any Facebook session, sets up the
 * layout and requests the push token, then init wires every button to one debounced click
 * listener. Both login paths use executeAndThen with a request object; on success they store the
 * token, user id and user in PrefsManager, mark the app as logged in and move to SplashActivity,
 * passing on any TARGET_URL extra. Facebook results reach the registered callback only because
 * onActivityResult forwards them to callbackManager.
 */
package com.at.botw.newapp.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.R
import com.at.botw.RegistrationActivity
import com.at.botw.SplashActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.LoginFacebookReq
import com.at.botw.remote.entities.LoginReq
import com.at.botw.remote.entities.RestorePasswordReq
import com.at.botw.remote.entities.User
import com.at.botw.usecases.LoginFacebookUseCase
import com.at.botw.usecases.LoginUseCase
import com.at.botw.usecases.RequestToRestorePasswordUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.executeAndThen
import com.at.botw.utils.UtilsBotw
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
/**
 * Each of these properties calls findViewById on every access and caches nothing, so they only
 * return views once setContentView has run in onCreate.
 */
private val LoginActivity.btnLogin: android.widget.ImageView get() = findViewById(R.id.btnLogin)
private val LoginActivity.btnLoginDone: android.widget.TextView get() = findViewById(R.id.btnLoginDone)
private val LoginActivity.btnLoginFacebook: com.facebook.login.widget.LoginButton get() = findViewById(R.id.btnLoginFacebook)
private val LoginActivity.etEmail: android.widget.EditText get() = findViewById(R.id.etEmail)
private val LoginActivity.etPassword: android.widget.EditText get() = findViewById(R.id.etPassword)
private val LoginActivity.imgFacebook: android.widget.ImageView get() = findViewById(R.id.imgFacebook)
private val LoginActivity.imgInstagram: android.widget.ImageView get() = findViewById(R.id.imgInstagram)
private val LoginActivity.imgTwitter: android.widget.ImageView get() = findViewById(R.id.imgTwitter)
private val LoginActivity.llRegister: android.widget.LinearLayout get() = findViewById(R.id.llRegister)
private val LoginActivity.tvForgotPassword: android.widget.TextView get() = findViewById(R.id.tvForgotPassword)

class LoginActivity : BaseActivity() {

    // Created in onCreate and shared by the Facebook button callback and onActivityResult; it
    // stays null if onCreate fails before it is created.
    private var callbackManager: CallbackManager? = null
    // Nothing in this class reads or writes this field.
    private var facebookObject: JSONObject? = null
    // Set in onCreate before the try block, so it exists even if the layout fails; the login
    // success handlers persist the session through it.
    var prefManager: PrefsManager? = null
    private val TAG = LoginActivity::class.java.name

    // Each use case is created once per activity instance and passed to executeAndThen with its
    // own request type.
    var loginUseCase = LoginUseCase()
    var loginFacebookUseCase = LoginFacebookUseCase()
    var requestToRestorePasswordUseCase = RequestToRestorePasswordUseCase()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any Facebook session left from before, so the Facebook button always starts a new
        // login rather than reusing a stale token.
        LoginManager.getInstance().logOut()
        prefManager = PrefsManager(this)

        try {
            setContentView(R.layout.activity_login)

            supportActionBar?.hide()

            val app = application as BOTWApp

            callbackManager = CallbackManager.Factory.create()

            // The token arrives asynchronously; the listener stores it in UtilsBotw.DEVICE_TOKEN,
            // which both login requests later read. On failure it only logs, so the stored value
            // is left as it was.
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(
                            TAG,
                            "Fetching FCM registration token failed",
                            task.exception
                        )
                        return@OnCompleteListener
                    }
                    UtilsBotw.DEVICE_TOKEN = task.result
                })
            // This read runs right after the request is started, before the listener has
            // necessarily fired, so it logs whatever value was stored earlier, or the fallback
            // text when that is null.
            val DEVICE_TOKEN = UtilsBotw.DEVICE_TOKEN
            Log.d("DEVICE-TOKEN", DEVICE_TOKEN ?: "empty device id")

            app.firebaseAnalytics?.logEvent("login_screen", null)

            // init attaches listeners to views, so it must run after setContentView; any exception
            // in this block is only printed and the screen stays as far as it got.
            init()

            app.fbLogPageView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun init() {
        try {

            // All eight views share mCommonClickListener, which branches on the view id, so a new
            // clickable view needs both a listener here and a branch there.
            btnLogin.setOnClickListener(mCommonClickListener)
            llRegister.setOnClickListener(mCommonClickListener)
            btnLoginDone.setOnClickListener(mCommonClickListener)
            btnLoginFacebook.setOnClickListener(mCommonClickListener)
            imgFacebook.setOnClickListener(mCommonClickListener)
            imgTwitter.setOnClickListener(mCommonClickListener)
            imgInstagram.setOnClickListener(mCommonClickListener)
            tvForgotPassword.setOnClickListener(mCommonClickListener)


            // These read permissions are requested when the Facebook button starts its login; the
            // list must be set before the user taps it.
            val permissions: MutableList<String?> = ArrayList()
            permissions.add("public_profile")
            permissions.add("email")
            permissions.add("user_about_me")

            btnLoginFacebook.setReadPermissions(permissions)
            // Re-evaluates the login button state after every edit to either field.
            etEmail?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {

                    highlightActionButton()
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            etPassword?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {

                    highlightActionButton()
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun highlightActionButton() {
        try {
            val username: String = etEmail?.text.toString().trim { it <= ' ' }
            val password: String = etPassword.text.toString().trim { it <= ' ' }

            (btnLoginDone ?: return)?.isSelected = !username.isEmpty() && !password.isEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // MultiClickBouncerListener(700) is given 700 as its argument, and each click reaches
    // onMultibouncedClick. Separate ifs rather than else-if are used, but a view matches at most
    // one id.
    private val mCommonClickListener: View.OnClickListener =
        object : MultiClickBouncerListener(700) {
            override fun onMultibouncedClick(v: View) {
                if (v.id == R.id.btnLoginDone) {
                    doLogin()
                }
                if (v.id == R.id.btnLogin) {
                    // The custom login image does no work of its own; it fires the real Facebook
                    // LoginButton so that its login flow runs.
                    btnLoginFacebook.performClick()
                }
                if (v.id == R.id.btnLoginFacebook) {
                    // Registers the Facebook result callback at click time; the result itself
                    // arrives later through onActivityResult.
                    loginWithFacebook()
                }
                if (v.id == R.id.llRegister) {
                    val intent = Intent(this@LoginActivity, RegistrationActivity::class.java)
                    startActivity(intent)
                }
                // The three social links open their URL string resources with ACTION_VIEW; any
                // exception, such as no app able to handle the URL, is caught and printed.
                if (v.id == R.id.imgFacebook) {
                    try {
                        val url = getString(R.string.facebook_link)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                if (v.id == R.id.imgTwitter) {
                    try {
                        val url = getString(R.string.twitter_link)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (v.id == R.id.imgInstagram) {
                    try {
                        val url = getString(R.string.instagram_link)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (v.id == R.id.tvForgotPassword) {
                    displayForgotPassword(
                        this@LoginActivity,
                        resources.getString(R.string.forgot_lblEmail)
                    )
                }
            }
        }

    // Checks run in order and stop at the first failure, each showing its alert through
    // UtilsBotw.handleValidation. For example, a blank email gives the "enter email" alert, and
    // the password is never checked.
    private fun isValidParamsForLogin(): Boolean {
        Log.d(TAG, "Click")
        try {
            val email = etEmail.text.toString()

            if (email.trim { it <= ' ' } == "") {
                UtilsBotw.handleValidation(
                    this@LoginActivity,
                    resources.getString(R.string.alertEnterEmail)
                )
                // Clears a field that held only whitespace, so the user starts again from an empty
                // box.
                etEmail?.setText("")
                return false
            }
            val emailAgain = etEmail.text.toString()

            if (!UtilsBotw.isValidEmail(emailAgain.trim { it <= ' ' })) {
                UtilsBotw.handleValidation(
                    this@LoginActivity,
                    resources.getString(R.string.alertValidEmail)
                )

                return false
            }

            val password = etPassword.text.toString()

            if (password.trim { it <= ' ' } == "") {
                UtilsBotw.handleValidation(
                    this@LoginActivity,
                    resources.getString(R.string.alertEnterPassword)
                )
                // Clears a whitespace-only password for the same reason as the email field above.
                etPassword?.setText("")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during validation counts as invalid, so doLogin sends no request.
            return false
        }

        return true
    }

    private fun doLogin() {
        try {
            if (isValidParamsForLogin()) {
                // The request carries the trimmed email and password, the device UID and the push
                // token stored by the listener in onCreate, which may still be null.
                var deviceUID: String = UtilsBotw.getDeviceUID(this)
                executeAndThen(
                    loginUseCase,
                    LoginReq(
                        etEmail.text.toString().trim({ it <= ' ' }),
                        etPassword.text.toString().trim({ it <= ' ' }),
                        deviceUID,
                        UtilsBotw.DEVICE_TOKEN
                    ),
                    {
                        val app = application as BOTWApp

                        // Each value is read null-safely, so a response without data stores nulls
                        // rather than throwing.
                        val user: User? = it?.data?.user
                        hideProgress()
                        prefManager?.saveToken(it?.data?.auth_token)
                        prefManager?.saveUserId(it?.data?.user?.user_id?.toString())
                        prefManager?.saveUser(user)

                        // Read the target URL from the incoming intent before it is replaced
                        val hasTargetUrl = getIntent()?.hasExtra("TARGET_URL") == true
                        val targetUrl = getIntent()?.getStringExtra("TARGET_URL")

                        // Assigns to the activity's intent property, which replaces what
                        // getIntent() returns; this is why the TARGET_URL had to be read first and
                        // why startActivity(getIntent()) below launches SplashActivity.
                        intent = Intent(this@LoginActivity, SplashActivity::class.java)
                        app.setUserLogin(true)

                        if (hasTargetUrl) {
                            intent?.putExtra("TARGET_URL", targetUrl)
                        }
                        startActivity(getIntent())
                        // Finishing removes the login screen from the back stack, so Back from the
                        // next screen does not return here.
                        finish()
                    },
                    {
                        // On failure the Facebook session is also cleared, and the toast shows the
                        // "message" entry of the parsed error map, or "error" when that entry is
                        // missing.
                        LoginManager.getInstance().logOut()
                        val r = NetUtils.getResponseBase(it).errors
                        Toast.makeText(
                            this@LoginActivity,
                            r?.get("message") as String? ?: "error",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                )

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loginWithFacebook() {
        try {
            // With no network the callback is not registered and UtilsBotw.handleErrorCode is
            // called with a fixed code and the app name.
            if (UtilsBotw.isNetworkAvailable(this)) {

                // A new callback is registered on each click through this path; Facebook delivers
                // the outcome to it only via callbackManager in onActivityResult.
                btnLoginFacebook.registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) {

                            println("FB login onSuccess + " + result)
                            // accessToken may be null, in which case a null token is sent to the
                            // backend.
                            doLoginWithFacebook(result.accessToken?.token)
                        }

                        // Errors and cancels are only printed, so the user stays on this screen
                        // without any message.
                        override fun onError(exception: FacebookException) {
                            println(exception)

                        }

                        override fun onCancel() {
                            println("cancel")
                        }
                    })
            } else {
                UtilsBotw.handleErrorCode(
                    this@LoginActivity,
                    9001,
                    getString(R.string.app_name)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The caught exception is passed to NetUtils.getResponseBase to pull out a "message"
            // for the toast.
            val error = NetUtils.getResponseBase(e).errors
            Toast.makeText(this@LoginActivity, error?.get("message") as String?, Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun doLoginWithFacebook(fbToken: String?) {
        var deviceUID: String = UtilsBotw.getDeviceUID(this@LoginActivity)
        var deviceType: String = UtilsBotw.getDeviceInfo(this@LoginActivity)
        // Unlike the password request, this one also sends device info from
        // UtilsBotw.getDeviceInfo; the arguments follow the LoginFacebookReq parameter order.
        var data = LoginFacebookReq(fbToken, UtilsBotw.DEVICE_TOKEN, deviceType, deviceUID)

        executeAndThen(
            loginFacebookUseCase,
            data,
            {

                hideProgress()
                val user: User? = it?.data?.user
                prefManager?.saveToken(it?.data?.auth_token)
                prefManager?.saveUser(user)
                prefManager?.saveUserId(it?.data?.user?.user_id?.toString())
                val app = application as BOTWApp
                app.setUserLogin(true)
                val intent = Intent(this@LoginActivity, SplashActivity::class.java)

                // Here a fresh local intent is built, so the activity's own intent still holds
                // TARGET_URL when it is read.
                if (getIntent()?.hasExtra("TARGET_URL") == true) {
                    var targetUrl = getIntent().getStringExtra("TARGET_URL")
                    intent.putExtra("TARGET_URL", targetUrl)
                }
                startActivity(intent)
                finish()
                println(it)
            },
            {
                // The failure path hides the progress indicator, clears the Facebook session and
                // shows the server message, which may be null.
                LoginManager.getInstance().logOut()
                val r = NetUtils.getResponseBase(it).errors
                Toast.makeText(
                    this@LoginActivity,
                    r?.get("message") as String?,
                    Toast.LENGTH_LONG
                ).show()
                println(it)
                hideProgress()
            }
        )

    }

    // Builds a dialog with a single email field. AlertDialog closes on any button press, so when
    // the email is invalid the positive handler shows an alert whose OK button reopens this
    // dialog, letting the user retry until a valid address is sent or Cancel is pressed.
    private fun displayForgotPassword(context: Context?, alertMessage: String) {
        try {


        val dialogTitle: String? = context?.getString(R.string.app_name)
        // If context is null the title is null; the only callers pass this activity.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(dialogTitle)
        builder.setMessage(alertMessage)
        // Get the layout inflater
        val inflater = LayoutInflater.from(this);
        val view: View = inflater.inflate(R.layout.alert_edittext, null)
        builder.setView(view)


        val editText = view.findViewById(R.id.edittext) as EditText

        // Focus is requested before the dialog is shown; the Cancel and Submit handlers both hide
        // the soft keyboard for this field.
        editText.requestFocus()

        builder.setNegativeButton(
            resources.getString(R.string.common_Cancel)
        ) { dialog, which ->
            UtilsBotw.hideSoftKeyboard(this, editText)
            dialog.dismiss()
        }

        builder.setPositiveButton(
            resources.getString(R.string.common_Submit)
        ) { dialog, which ->
            UtilsBotw.hideSoftKeyboard(this@LoginActivity, editText)
            // The email is trimmed the same way as on the login form, and it is checked for
            // emptiness before format, so each case gets its own alert.
            var typedMail = editText.text.toString().trim { it <= ' ' }
            if (typedMail.isNotEmpty()) {
                if (UtilsBotw.isValidEmail(typedMail)) {
                    UtilsBotw.showProgressDialog(this@LoginActivity)

                    executeAndThen(
                        requestToRestorePasswordUseCase,
                        RestorePasswordReq(typedMail, null, null, null),
                        {
                            hideProgress()
                            // A response code of 200 shows the local success text; any other code
                            // shows the server's own message, which may be null.
                            if (it?.code == 200) {
                                UtilsBotw.handleServerMessage(
                                    this@LoginActivity,
                                    getString(R.string.success_ForgotPassword)
                                )
                            } else {
                                UtilsBotw.handleServerMessage(this@LoginActivity, it?.message)
                            }
                        },
                        {
                            hideProgress()
                            UtilsBotw.handleServerMessage(
                                this@LoginActivity,getString(R.string.alertUnexpectedError)
                            )
                            it?.printStackTrace()
                        }
                    )
                    // Dismissal runs right after the request starts, without waiting for its
                    // result; the result is shown later as a separate server message.
                    dialog.dismiss()
                } else {
                    val message: String = resources.getString(R.string.alertValidEmail)
                    // Calls this class's handleValidation, not the UtilsBotw one, so that after OK
                    // the forgot-password dialog opens again.
                    handleValidation(this@LoginActivity, message)
                }
            } else {
                val message: String = resources.getString(R.string.alertEnterEmail)
                handleValidation(this@LoginActivity, message)
            }
        }

        val alert = builder.create()
        alert.show()
        } catch (e: Exception) {
            e.printStackTrace()        }
    }

    // The dialog cannot be cancelled, so OK is the only way out, and OK always reopens the
    // forgot-password dialog with the email label as its message.
    private fun handleValidation(context: Context, alertMessage: String) {
        try {


        val dialogTitle: String = context.getString(R.string.app_name)
        val builder = AlertDialog.Builder(context)
        builder.setTitle(dialogTitle)
        builder.setMessage(alertMessage)
        builder.setCancelable(false)

        builder.setNeutralButton(
            "OK"
        ) { dialog, which ->
            dialog.dismiss()

            val message: String = resources.getString(R.string.forgot_lblEmail)
            displayForgotPassword(this@LoginActivity, message)

        }

        val alert = builder.create()
        alert.show()
        } catch (e: Exception) {
            e.printStackTrace()        }    }

    // Passes every activity result to the Facebook CallbackManager first, so the callback
    // registered in loginWithFacebook receives the login outcome; then it calls super.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)

    }


}
