/*
 * Lets the signed-in user change their password by validating three text fields locally, then
 * POSTing them through AllAysncTask, whose reply comes back into resultChangePassword. onCreate
 * stores this fragment as the ChangePasswordResponse callback. onCreateView inflates the layout,
 * wires fields and listeners through init, and loads the current user from the app's prefs, and
 * onViewCreated then configures the shared toolbar. Text watchers keep the button's selected state
 * in step with the fields, and one click listener handles both submit and back. A reply status of
 * 1 pops this screen off the navigation back stack.
 */
package com.at.botw.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.interfaces.ChangePasswordResponse
import com.at.botw.remote.entities.User
import com.at.botw.utils.AllAysncTask
import com.at.botw.utils.MultiClickBouncerListener
import com.at.botw.utils.UtilsBotw
import cz.msebera.android.httpclient.NameValuePair
import cz.msebera.android.httpclient.message.BasicNameValuePair
import org.json.JSONObject

class FragmentChangePassword : Fragment(), ChangePasswordResponse {


    private val TAG = "FragmentChangePassword"
    private var parentView: View? = null
    private var etOldPassword: EditText? = null
    private var etNewPassword: EditText? = null
    private var etConfirmPassword: EditText? = null
    private var btnChangePassword: Button? = null

    /**
     * Set to this fragment in onCreate and handed to AllAysncTask, so the request's result is
     * delivered to resultChangePassword.
     */
    private var changePasswordResponse: ChangePasswordResponse? = null


    private var botwApp: BOTWApp? = null
    /**
     * Read from BOTWApp prefs in onCreateView; if it is null, the !! in doChangePassword throws,
     * the catch there logs it and no request is sent.
     */
    private var currentUser: User? = null

    /**
     * Checks run in a fixed order, and the first failure shows its alert and returns false. For
     * example, old "abcd", new "abc" and confirm "xyz" stop at the length check, not the mismatch
     * check. Each field is first trimmed of characters at or below a space at both ends, so "
     * pass " counts as "pass". Any exception also yields false.
     */
    private fun isValidParamsForChangePassword(): Boolean {
        Log.d(TAG, "isValidParamsForChangePassword")
        try {
            val oldPassword: String = etOldPassword!!.text.toString().trim { it <= ' ' }
            val newPassword: String = etNewPassword!!.text.toString().trim { it <= ' ' }
            val confirmPassword: String = etConfirmPassword!!.text.toString().trim { it <= ' ' }
            if (oldPassword.isEmpty()) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertEnterOldPassword)
                )
                return false
            } else if (newPassword.isEmpty()) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertEnterNewPassword)
                )
                return false
            } else if (confirmPassword.isEmpty()) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertEnterConfirmPassword)
                )
                return false
            } else if (newPassword.length < 4 || newPassword.length > 30) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertValidPassword)
                )
                return false
            } else if (newPassword == oldPassword) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertOldNewPasswordDifferent)
                )
                return false
            } else if (newPassword != confirmPassword) {
                UtilsBotw.handleValidation(
                    context,
                    resources.getString(R.string.alertPasswordNotMatch)
                )
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught above.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changePasswordResponse = this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            parentView = inflater.inflate(R.layout.fragment_change_password, container, false)
            // init must follow the inflate because it looks up every field through parentView.
            init()
            botwApp = requireActivity().application as BOTWApp
            currentUser = botwApp!!.prefs?.user
            // Any exception in this block, including a null firebaseAnalytics or a failed cast, is
            // caught and onCreateView returns null instead of the layout.
            botwApp!!.firebaseAnalytics!!.logEvent("change_password_screen", null)
            botwApp!!.fbLogPageView(context)
            return parentView
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is configured here because setUpToolBar reads the fragment's view, which
        // exists once onCreateView has returned.
        setUpToolBar()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart2")
    }

    private fun init() {
        setUpToolBar()

        etOldPassword = parentView!!.findViewById<View>(R.id.etOldPassword) as EditText
        etNewPassword = parentView!!.findViewById<View>(R.id.etNewPassword) as EditText
        etConfirmPassword = parentView!!.findViewById<View>(R.id.etConfirmPassword) as EditText
        btnChangePassword = parentView!!.findViewById<View>(R.id.btnChangePassword) as Button
        // The submit button shares mCommonClickListener with the toolbar back icon, which
        // setUpToolBar wires.
        btnChangePassword!!.setOnClickListener(mCommonClickListener)

        // All three watchers do the same thing after each edit: they recompute the button state
        // from the current contents of all three fields.
        etOldPassword!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                highlightActionButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })

        etNewPassword!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                highlightActionButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })

        etConfirmPassword!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                highlightActionButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })
    }

    /**
     * The button is selected only when all three trimmed fields are non-empty. The length and
     * match rules are not applied here, so a selected button can still fail validation on click.
     */
    private fun highlightActionButton() {
        try {
            val strOldPassword = etOldPassword!!.text.toString().trim { it <= ' ' }
            val strNewPassword = etNewPassword!!.text.toString().trim { it <= ' ' }
            val strConfirmPassword = etConfirmPassword!!.text.toString().trim { it <= ' ' }
            if (strOldPassword.isNotEmpty() && strNewPassword.isNotEmpty() && strConfirmPassword.isNotEmpty()) {
                btnChangePassword!!.isSelected = true
            } else {
                btnChangePassword!!.isSelected = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Hides every toolbar control except the back icon and wires that icon to
     * mCommonClickListener. If any lookup fails, the exception is caught and logged and the
     * remaining steps are skipped.
     */
    fun setUpToolBar() {
        try {
            view!!.findViewById<TextView>(R.id.tvLogout).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.tvBack).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.ivSetting).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.tvBeats).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.tvFilter).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.ivSearch).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.tvInfo).visibility = View.INVISIBLE
            view!!.findViewById<ImageView>(R.id.tvBack).setOnClickListener(mCommonClickListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the form fields, shows the progress dialog and starts the POST only when validation
     * passes, and each password is passed through UtilsBotw.getBase64 before sending. In this
     * class the dialog is stopped only in resultChangePassword.
     */
    private fun doChangePassword() {
        try {
            val oldPassword = etOldPassword!!.text.toString().trim { it <= ' ' }
            val newPassword = etNewPassword!!.text.toString().trim { it <= ' ' }
            val newCPassword = etConfirmPassword!!.text.toString().trim { it <= ' ' }
            // Validation re-reads the fields itself, so the values read above are used only for
            // the request body.
            if (isValidParamsForChangePassword()) {
                val nameValuePairs: ArrayList<NameValuePair> = ArrayList<NameValuePair>()
                nameValuePairs.add(BasicNameValuePair("action", "changepassword"))
                nameValuePairs.add(BasicNameValuePair("user_id", currentUser!!.user_id.toString()))
                nameValuePairs.add(BasicNameValuePair("old_password", UtilsBotw.getBase64(oldPassword)))
                nameValuePairs.add(BasicNameValuePair("new_password", UtilsBotw.getBase64(newPassword)))
                nameValuePairs.add(BasicNameValuePair("new_c_password", UtilsBotw.getBase64(newCPassword)))
                UtilsBotw.showProgressDialog(activity)
                // The result is delivered to changePasswordResponse, which onCreate set to this
                // fragment.
                AllAysncTask(
                    context,
                    5,
                    changePasswordResponse,
                    "https://botw-api.example/sr_user.php",
                    nameValuePairs,
                    "POST"
                ).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the progress dialog before parsing, and an empty result does nothing else. A non-empty
     * result must be JSON with an integer status and a string message; otherwise the parse
     * exception is caught and logged and no message is shown.
     */
    override fun resultChangePassword(result: String?) {
        Log.d(TAG, result!!)
        try {
            UtilsBotw.stopProgressDialog()
            if (!result.equals("", ignoreCase = true)) {
                val jObj = JSONObject(result)
                val status: Int = jObj.getInt("status")
                val strMessage: String = jObj.getString("message")
                // Status 1 shows the message as a toast and returns to the previous screen; any
                // other status shows it through handleServerMessage.
                if (status == 1) {
                    UtilsBotw.showCustomToast(context, status, strMessage)
                    findNavController().popBackStack()
                } else {
                    UtilsBotw.handleServerMessage(context, strMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by the submit button and the back icon, which are told apart by view id. Both paths
     * hide the soft keyboard before acting, and the back path delegates to the activity's
     * onBackPressed.
     */
    private val mCommonClickListener: View.OnClickListener =
            object : MultiClickBouncerListener(700L) {
                override fun onMultibouncedClick(v: View) {
                    if (v.id == R.id.btnChangePassword) {
                        UtilsBotw.hideSoftKeyboard(requireContext(), v)
                        doChangePassword()
                    }
                    if (v.id == R.id.tvBack) {
                        UtilsBotw.hideSoftKeyboard(requireContext(), v)
                        activity?.onBackPressed()
                    }
                }
            }

}
