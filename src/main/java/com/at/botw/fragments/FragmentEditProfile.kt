/*
 * Loads the stored user once in onCreateView, fills the form from it in onViewCreated, and sends
 * every tap through one click listener. Saving builds a copy of currentUser with the edited fields
 * and sends it with UpdateUserUseCase; on code 200 it stores the copy in prefs and pops back. The
 * photo flow goes from camera result to file to upload, then to UpdateUserPhotoUseCase. A long
 * press on a custom photo deletes it. Name and bio are Java-escaped when saved and unescaped when
 * shown.
 */
package com.at.botw.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.at.botw.BOTWApp
import com.at.botw.BaseActivity
import com.at.botw.PhoneActivationActivity
import com.at.botw.R
import com.at.botw.remote.UploadMediaService
import com.at.botw.remote.entities.RestorePasswordReq
import com.at.botw.remote.entities.UpdateUserPhotoReq
import com.at.botw.remote.entities.User
import com.at.botw.usecases.DeleteUserPhotoUseCase
import com.at.botw.usecases.LogoutUseCase
import com.at.botw.usecases.RequestToRestorePasswordUseCase
import com.at.botw.usecases.UpdateUserPhotoUseCase
import com.at.botw.usecases.UpdateUserUseCase
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.applySchedulers
import com.at.botw.utils.executeAndThen
import com.bumptech.glide.Glide
import com.facebook.AccessToken
import org.apache.commons.text.StringEscapeUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Edit own profile: fields and privacy/push toggles (UpdateUserUseCase), avatar take/upload/delete,
 * phone, blocked users, password, log out. The profile photo's tag is 1 while a custom photo is shown.
 */
class FragmentEditProfile : Fragment() {

    var mContext: Context? = null
    var ivProfilePicture: ImageView? = null
    private var botwApp: BOTWApp? = null
    /**
     * Snapshot taken from prefs in onCreateView. It is the base of each update and is replaced
     * only after a successful save.
     */
    private var currentUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContext = context
        botwApp = requireActivity().application as BOTWApp
        currentUser = botwApp?.prefs?.user
        return inflater.inflate(R.layout.frag_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a stored user, a default User() feeds the form; each text field turns a null
        // value into an empty string.
        val user = currentUser ?: User()
        ivProfilePicture = view.findViewById(R.id.ivProfilePicture)
        if (user.user_image.isNullOrEmpty()) {
            ivProfilePicture!!.setImageResource(R.drawable.profile_pic)
            ivProfilePicture!!.tag = 0
        } else {
            Glide.with(this).load(user.user_image).placeholder(R.drawable.profile_pic).into(ivProfilePicture!!)
            ivProfilePicture!!.tag = 1
        }
        field(R.id.etFullname).setText(StringEscapeUtils.unescapeJava(user.full_name.orEmpty()))
        field(R.id.etEmail).setText(user.email.orEmpty())
        field(R.id.etBio).setText(StringEscapeUtils.unescapeJava(user.about_me.orEmpty()))
        field(R.id.etLocation).setText(user.location.orEmpty())
        field(R.id.etFacebook).setText(user.facebook.orEmpty())
        field(R.id.etTwitter).setText(user.twitter.orEmpty())
        field(R.id.etInstagram).setText(user.instagram.orEmpty())
        view.findViewById<TextView>(R.id.tvPhone).text = user.phone.orEmpty()
        // Profile privacy and the default privacy of uploads are the same user field, is_private.
        val privacyToggles = listOf(toggle(R.id.chkPrivateProfile), toggle(R.id.chkMakeVideoPublicPrivate))
        // Both toggles start from is_private and are checked only when it is exactly true, so null
        // shows as unchecked.
        privacyToggles.forEach { it.isChecked = user.is_private == true }
        // Setting isChecked to the value it already has fires no listener, so the two toggles
        // mirror each other without looping.
        val syncPrivacy = CompoundButton.OnCheckedChangeListener { _, checked -> privacyToggles.forEach { it.isChecked = checked } }
        privacyToggles.forEach { it.setOnCheckedChangeListener(syncPrivacy) }
        toggle(R.id.chkPushEnabled).isChecked = user.pushenabled == true

        listOf(R.id.tvBack, R.id.btnUpdateProfile, R.id.changeMobileBtn, R.id.btnBlockers, R.id.tvChangePassword,
            R.id.tvLogout, R.id.ivProfilePicture).forEach { view.findViewById<View>(it).setOnClickListener(mCommonClickListener) }
        ivProfilePicture!!.setOnLongClickListener {
            // Only a custom photo can be deleted. Returning true consumes the long press, so no
            // click follows it.
            if (ivProfilePicture!!.tag == 1) deletePhoto()
            true
        }
        botwApp?.fbLogPageView(context)
    }

    /**
     * requireView throws if called before onViewCreated or after the view is gone.
     */
    private fun field(id: Int): EditText = requireView().findViewById(id)

    private fun toggle(id: Int): ToggleButton = requireView().findViewById(id)

    /**
     * One listener object serves all seven clickable views set in onViewCreated and dispatches on
     * the view id.
     */
    private val mCommonClickListener = object : MultiClickBouncerListener(700L) {
        override fun onMultibouncedClick(v: View) {
            when (v.id) {
                R.id.tvBack -> requireActivity().onBackPressed()
                R.id.btnUpdateProfile -> updateProfile()
                R.id.ivProfilePicture -> takePermPhotoWithPermissionCheck()
                R.id.changeMobileBtn -> {
                    val intent = Intent(context, PhoneActivationActivity::class.java)
                    intent.putExtra("phone", currentUser?.phone)
                    intent.putExtra("country", currentUser?.phone_country)
                    startActivity(intent)
                }
                R.id.btnBlockers -> {
                    val bundle = Bundle()
                    bundle.putString("KEY", "BLOCKERS")
                    // USER_ID is passed as text, or as null when there is no stored user.
                    bundle.putString("USER_ID", currentUser?.user_id?.toString())
                    bundle.putBoolean("isForMessage", false)
                    findNavController().navigate(R.id.fragmentFollowers, bundle)
                }
                R.id.tvChangePassword -> {
                    // A Facebook account has no password to change, so a reset e-mail is requested.
                    if (AccessToken.getCurrentAccessToken() == null) {
                        findNavController().navigate(R.id.fragmentChangePassword)
                    } else {
                        (requireActivity() as BaseActivity).showProgress()
                        RequestToRestorePasswordUseCase().executeAndThen(RestorePasswordReq(currentUser?.email, null, null, null),
                            EditProfileForgotPasswordSuccessHandler(this@FragmentEditProfile),
                            EditProfileForgotPasswordErrorHandler(this@FragmentEditProfile))
                    }
                }
                // botwApp.logout runs only after the server call succeeds.
                R.id.tvLogout -> LogoutUseCase().executeAndThen(null, { botwApp?.logout() }, EditProfileCallLogoutErrorHandler)
            }
        }
    }

    private fun updateProfile() {
        val fullName = field(R.id.etFullname).text.toString().trim()
        val email = field(R.id.etEmail).text.toString().trim()
        // Checks run in order and stop at the first failure: empty name, then empty e-mail, then
        // e-mail format. Nothing is sent unless all three pass.
        when {
            fullName.isEmpty() -> UtilsBotw.handleValidation(context, getString(R.string.alertEnterFullname))
            email.isEmpty() -> UtilsBotw.handleValidation(context, getString(R.string.alertEnterEmail))
            !UtilsBotw.isValidEmail(email) -> UtilsBotw.handleValidation(context, getString(R.string.alertValidEmail))
            else -> {
                // copy keeps every other field of the stored user. is_private is read from
                // chkPrivateProfile alone, which the sync listener keeps equal to the video
                // toggle.
                val user = (currentUser ?: User()).copy(
                    full_name = StringEscapeUtils.escapeJava(fullName),
                    email = email,
                    about_me = StringEscapeUtils.escapeJava(field(R.id.etBio).text.toString().trim()),
                    location = field(R.id.etLocation).text.toString().trim(),
                    facebook = field(R.id.etFacebook).text.toString().trim(),
                    twitter = field(R.id.etTwitter).text.toString().trim(),
                    instagram = field(R.id.etInstagram).text.toString().trim(),
                    is_private = toggle(R.id.chkPrivateProfile).isChecked,
                    pushenabled = toggle(R.id.chkPushEnabled).isChecked
                )
                (requireActivity() as BaseActivity).showProgress()
                UpdateUserUseCase().executeAndThen(user, { response ->
                    (activity as? BaseActivity)?.hideProgress()
                    // A reply with any other code still counts as a completed call: its message is
                    // shown and the screen stays open.
                    if (response.code == 200) {
                        // The local copy and prefs change only after the server accepts, so a
                        // failed save leaves the stored profile as it was.
                        currentUser = user
                        botwApp?.prefs?.saveUser(user)
                        // Request 111 with result 1 tells the target fragment, if one was set,
                        // that the profile changed.
                        targetFragment?.onActivityResult(111, 1, Intent())
                        findNavController().popBackStack()
                    } else {
                        UtilsBotw.handleServerMessage(context, response.message)
                    }
                }, {
                    it.printStackTrace()
                    (activity as? BaseActivity)?.hideProgress()
                    UtilsBotw.handleServerMessage(context, getString(R.string.alertUnexpectedError))
                })
            }
        }
    }

    fun takePermPhoto() {
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
        // result's data extra, which onActivityResult reads.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), UtilsBotw.REQUEST_IMAGE_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bitmap = data?.extras?.get("data") as? Bitmap
        // Other request codes, cancellations and results without a bitmap stop here.
        if (requestCode != UtilsBotw.REQUEST_IMAGE_CAPTURE || bitmap == null) return
        try {
            val file = File(UtilsBotw.getCapturedOutputMediaFilePath(requireContext()))
            // The bitmap is written as JPEG at quality 90; use closes the stream even if compress
            // throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Two steps: upload the file to get a media id and url, then link that id to the user.
            // The url is saved to prefs only after the second step succeeds.
            UploadMediaService.uploadMediaRx(Uri.fromFile(file), requireContext()).applySchedulers().subscribe({ uploaded ->
                UpdateUserPhotoUseCase().executeAndThen(UpdateUserPhotoReq(currentUser?.user_id?.toString(), uploaded.data?.id), {
                    EditProfileUploadPhotoSuccessHandler(this, bitmap).invoke(it)
                    currentUser?.user_image = uploaded.data?.url
                    botwApp?.prefs?.saveUser(currentUser)
                }, EditProfileUploadPhotoErrorHandler(this))
            }, { EditProfileUploadPhotoErrorHandler(this).invoke(it) })
        } catch (e: Exception) {
            // A failure writing the file or building the upload goes to the same handler as the
            // network failures.
            EditProfileUploadPhotoErrorHandler(this).invoke(e)
        }
    }

    private fun deletePhoto() {
        // On success the avatar returns to the default image with tag 0, so another long press
        // does nothing.
        DeleteUserPhotoUseCase().executeAndThen(currentUser?.user_id?.toString(), {
            EditProfileDeletePhotoSuccessHandler(it)
            ivProfilePicture?.setImageResource(R.drawable.profile_pic)
            ivProfilePicture?.tag = 0
            currentUser?.user_image = null
            botwApp?.prefs?.saveUser(currentUser)
        }, EditProfileDeletePhotoErrorHandler)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
