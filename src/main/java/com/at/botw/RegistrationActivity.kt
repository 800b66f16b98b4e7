/*
 * Collects the sign-up form and validates it field by field. When a photo was taken, it uploads
 * the photo first and passes the returned image id into the registration request. A progress
 * overlay covers the whole request chain and is hidden on success or in showError. The camera
 * photo arrives in onActivityResult as a small bitmap, is written to a JPEG file and is kept in
 * photoFile until the form is sent.
 */
package com.at.botw

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.at.botw.databinding.ActivityRegistartionBinding
import com.at.botw.remote.NetUtils
import com.at.botw.remote.UploadMediaService
import com.at.botw.remote.entities.RegistrationReq
import com.at.botw.usecases.RegistrationUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.applySchedulers
import com.at.botw.utils.executeAndThen
import java.io.File
import java.io.FileOutputStream

/**
 * Sign-up: full name, e-mail, password, an optional camera photo and the privacy-policy checkbox.
 * A new account is stored like a login (token, user id, user) and the app restarts from Splash.
 */
class RegistrationActivity : BaseActivity() {

    private lateinit var binding: ActivityRegistartionBinding
    var prefManager: PrefsManager? = null
    var registrationUseCase = RegistrationUseCase()

    /** The taken photo, uploaded when the form is sent; null while none was taken. */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PrefsManager(this)
        // As on the login screen, a failing step ends the setup without closing the screen.
        try {
            binding = ActivityRegistartionBinding.inflate(layoutInflater)
            setContentView(binding.root)
            supportActionBar?.hide()

            val app = application as BOTWApp
            app.firebaseAnalytics?.logEvent(UtilsBotw.ANALYTIC_REGISTRATION_SCREEN, null)

            // All seven clickable views share one listener, which dispatches on the view id.
            binding.btnSignUp.setOnClickListener(mCommonClickListener)
            binding.ivProfilePicture.setOnClickListener(mCommonClickListener)
            binding.tvBack.setOnClickListener(mCommonClickListener)
            binding.txtPrivacyPolicy.setOnClickListener(mCommonClickListener)
            binding.imgFacebook.setOnClickListener(mCommonClickListener)
            binding.imgTwitter.setOnClickListener(mCommonClickListener)
            binding.imgInstagram.setOnClickListener(mCommonClickListener)

            app.fbLogPageView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initialized at construction together with the other properties, so it already exists when
     * onCreate attaches it to the views.
     */
    private val mCommonClickListener: View.OnClickListener = object : MultiClickBouncerListener(700) {
        override fun onMultibouncedClick(v: View) {
            when (v.id) {
                R.id.btnSignUp -> doRegistration()
                // Goes through the permission-checking wrapper instead of calling takePermPhoto
                // directly.
                R.id.ivProfilePicture -> takePermPhotoWithPermissionCheck()
                R.id.tvBack -> finish()
                R.id.txtPrivacyPolicy -> {
                    val intent = Intent(this@RegistrationActivity, TermsConditionsActivity::class.java)
                    intent.putExtra("type", R.string.key_privacy_policy)
                    startActivity(intent)
                }
                R.id.imgFacebook -> openLink(R.string.facebook_link)
                R.id.imgTwitter -> openLink(R.string.twitter_link)
                R.id.imgInstagram -> openLink(R.string.instagram_link)
            }
        }
    }

    /**
     * If no app can open the link, startActivity throws; the exception is only logged.
     */
    private fun openLink(linkId: Int) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(linkId))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Opens the camera; its picture comes back in onActivityResult. */
    fun takePermPhoto() {
        try {
            // Without an output uri, the camera returns only a thumbnail bitmap in the result's
            // "data" extra, which onActivityResult saves.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), UtilsBotw.REQUEST_IMAGE_CAPTURE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UtilsBotw.REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // A cancelled shot, or a result without a bitmap, leaves any earlier photo in place.
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return
            try {
                val file = File(UtilsBotw.getCapturedOutputMediaFilePath(this))
                // Written as JPEG at quality 90. photoFile is set only after the write succeeds,
                // so a failed write keeps any earlier photo.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                photoFile = file
                binding.ivProfilePicture.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to the two-argument overload that handles the permission flow of the
        // photo button.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Checks run in order (name, e-mail present, e-mail format, password, privacy policy); the
     * first failure shows its alert and returns false.
     */
    private fun isValidParamsForRegistration(): Boolean {
        val message = when {
            // The trim with it <= ' ' strips spaces and control characters, so a name of only
            // spaces counts as empty. Example: a blank name together with a bad e-mail shows only
            // the full-name alert, because the when stops at the first true branch.
            binding.etFullname.text.toString().trim { it <= ' ' }.isEmpty() -> R.string.alertEnterFullName
            binding.etEmail.text.toString().trim { it <= ' ' }.isEmpty() -> R.string.alertEnterEmail
            !UtilsBotw.isValidEmail(binding.etEmail.text.toString().trim { it <= ' ' }) -> R.string.alertValidEmail
            binding.etPassword.text.toString().trim { it <= ' ' }.isEmpty() -> R.string.alertEnterPassword
            !binding.chkPrivacyPolicy.isChecked -> R.string.alertAcceptPrivacyPolicy
            else -> return true
        }
        UtilsBotw.handleValidation(this, getString(message))
        return false
    }

    private fun doRegistration() {
        if (!isValidParamsForRegistration()) return
        // Shown before either path. Only register's success handler and showError hide it.
        showProgress()
        val photo = photoFile
        if (photo == null) {
            register(null)
            return
        }
        // The photo is uploaded first; the account refers to it by the returned image id.
        try {
            // An upload response without data registers with a null image id rather than failing.
            UploadMediaService.uploadMediaRx(Uri.fromFile(photo), this).applySchedulers()
                .subscribe({ register(it.data?.id) }, { showError(it) })
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun register(imageId: Long?) {
        // The fields are read again here, so an edit made during the photo upload is what gets
        // sent. An empty username or referral code is sent as null.
        executeAndThen(
            registrationUseCase,
            RegistrationReq(
                binding.etEmail.text.toString().trim { it <= ' ' },
                binding.etPassword.text.toString().trim { it <= ' ' },
                UtilsBotw.DEVICE_TOKEN,
                UtilsBotw.getDeviceInfo(this),
                UtilsBotw.getDeviceUID(this),
                UtilsBotw.DEVICE_TYPE.toLong(),
                binding.etFullname.text.toString().trim { it <= ' ' },
                binding.etUsername.text.toString().trim { it <= ' ' }.ifEmpty { null },
                binding.etReferralCode.text.toString().trim { it <= ' ' }.ifEmpty { null },
                imageId
            ),
            {
                hideProgress()
                // Stores the session the same way login does, so BOTWApp.getUserLogin also returns
                // true on later starts.
                prefManager?.saveToken(it.data?.auth_token)
                prefManager?.saveUserId(it.data?.user?.user_id?.toString())
                prefManager?.saveUser(it.data?.user)
                (application as BOTWApp).setUserLogin(true)
                val intent = Intent(this@RegistrationActivity, SplashActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes this screen and every earlier one, so back from
                // Splash does not return to the form.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            },
            { showError(it) }
        )
    }

    private fun showError(error: Throwable) {
        hideProgress()
        error.printStackTrace()
        // Shows the server's "message" error when the response can be parsed, otherwise the
        // literal "error".
        val r = NetUtils.getResponseBase(error)?.errors
        Toast.makeText(this, r?.get("message") ?: "error", Toast.LENGTH_LONG).show()
    }
}
