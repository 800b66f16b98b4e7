/*
 * Lists a user's beats and, when the profile shown belongs to the signed-in user, lets them pick
 * an mp3 or wav file and upload it with a title and description as a multipart POST. onAttach
 * reads the target user id and the parent's listener, and onCreateView reads the signed-in user.
 * onViewCreated then shows or hides the upload entry, builds the bottom sheet and opens the file
 * picker on click. A picked path goes to onFilePicked, and the sheet's submit button sends it; a
 * successful upload refetches the list. onResume fetches the list each time and reports it to the
 * parent.
 */
package com.at.botw.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

import com.at.botw.Agreement2Activity
import com.at.botw.BOTWApp
import com.at.botw.R
import com.at.botw.adapters.UserBeatsAdapter
import com.at.botw.interfaces.OnLoadingBeatsListListener
import com.at.botw.newapp.home.HomeActivity
import com.at.botw.remote.NetUtils
import com.at.botw.remote.entities.LikeBeatReq
import com.at.botw.remote.entities.User
import com.at.botw.usecases.GetUserBeatsUseCase
import com.at.botw.usecases.LikeBeatUseCase
import com.at.botw.utils.PrefsManager
import com.at.botw.utils.UtilsBotw
import com.at.botw.utils.executeAndThen
import com.developer.filepicker.model.DialogConfigs
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

import org.json.JSONObject

class FragmentUploadBeat : Fragment() {
    var prefManager: PrefsManager? = null
    var sheetView: View? = null
    var mBottomSheetDialog: BottomSheetDialog? = null
    var uploadBeatbtn: LinearLayout? = null
    var uploadBeatBtnLb: TextView? = null
    var tvAudioFileName: TextView? = null
    /**
     * Set by onFilePicked and read by the submit button; if it is still null, an empty string is
     * handed to addFileToUpload.
     */
    var filePath: String? = null
    var uploadRequest: MultipartUploadRequest? = null
    /*UI */
    var titleBeat: EditText? = null
    var descBeat: EditText? = null
    /**
     * Assigned in onAttach only when the parent is FragmentProfile or FragmentOtherUserProfile;
     * otherwise it stays null and loaded beats are not reported upward.
     */
    internal var loadingBeatsListListener: OnLoadingBeatsListListener? = null
    /**
     * Filled from the arguments set by newInstance. performGetUserBeats turns it into an Int with
     * toInt(), so a non-numeric value throws NumberFormatException there, while null becomes -1.
     */
    var userId: String? = null
    private var getUserBeatsUseCase: GetUserBeatsUseCase = GetUserBeatsUseCase()
    private var likeBeatUseCase: LikeBeatUseCase = LikeBeatUseCase()
    var isPickFile : Boolean = true
    private var currentUser: User? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read here, before onViewCreated and performGetUserBeats compare its id with userId; it
        // stays null when the application is not a BOTWApp.
        currentUser = (activity?.application as? BOTWApp)?.prefs?.user
        return inflater.inflate(R.layout.frag_upload_audio, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both branches cast the parent to OnLoadingBeatsListListener, so each of those parent
        // fragments has to implement that interface.
        if (parentFragment is FragmentProfile) {
            loadingBeatsListListener = parentFragment as OnLoadingBeatsListListener
        } else if (parentFragment is FragmentOtherUserProfile) {
            loadingBeatsListListener = parentFragment as OnLoadingBeatsListListener
        }
        var arguments = arguments
        if (arguments != null) {
            userId = arguments.getString(EXTRA_USER_ID)
        }
    }
    /**
     * Builds a fresh BottomSheetDialog on every call and rebinds all the sheet view fields to it.
     * It is called once from onViewCreated and again on each file selection, so text typed into an
     * earlier sheet is discarded.
     */
    private fun initBottomSheet() {
        isPickFile = false
        // This clears the file name on the previous sheet, before the field is pointed at the new
        // one.
        tvAudioFileName?.text = ""
        mBottomSheetDialog = BottomSheetDialog(requireActivity())


        sheetView = activity?.layoutInflater?.inflate(R.layout.upload_bottom_sheet, null)
        mBottomSheetDialog?.setContentView(sheetView!!)
        uploadBeatbtn = sheetView?.findViewById(R.id.uploadBtn)
        uploadBeatBtnLb = sheetView?.findViewById(R.id.tvAudioName)
        tvAudioFileName = sheetView?.findViewById(R.id.tvAudioFileName)
        titleBeat = sheetView?.findViewById(R.id.titleEt)
        descBeat = sheetView?.findViewById(R.id.descEt)
        sheetView?.findViewById<View>(R.id.ivAudio)?.setOnClickListener {
            // Recording an own audio instead: the upload screen for audio and video in the home frame.
            mBottomSheetDialog?.dismiss()
            // Replaces whatever the host activity shows in frameContainer; the sheet is dismissed
            // first so it does not stay over the new screen.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.frameContainer,
                FragmentUploadAudioVideorContainer(), UtilsBotw.FRAG_TAG_UPLOAD_AUDIO_VIDEO_CONTAINER).commit()
        }
        uploadBeatbtn?.setOnClickListener {
            // Only the title is required; the description may be left blank.
            if (titleBeat?.text.isNullOrEmpty())
                titleBeat?.error = getString(R.string.name_your_video)
            else {
                // The upload URL uses the signed-in user's id, not the userId argument of this
                // fragment.
                uploadRequest = MultipartUploadRequest(requireActivity(), "https://api.upload-host.example/audio/user/${currentUser?.user_id}")
                // The data part is hand-built JSON, with each field escaped and wrapped by
                // JSONObject.quote; a title Loop and description x give {"title":"Loop",
                // "description":"x"}. prefManager has to be set by onViewCreated before this runs,
                // or the token header is empty.
                uploadRequest = uploadRequest?.setMethod("POST")?.addFileToUpload(filePath
                        ?: "", "audio")?.addHeader("X-AUTH-TOKEN", prefManager?.getToken() ?: "")?.addParameter("data", "{\"title\":" + JSONObject.quote(titleBeat?.text?.toString()) + ", \"description\":" + JSONObject.quote(descBeat?.text?.toString()) + "}")

                uploadRequest?.let {
                    // Subscribing with this fragment as lifecycle owner ties the callbacks below
                    // to the fragment's lifecycle.
                    it.subscribe(requireActivity(), this, object : RequestObserverDelegate {
                        override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                            Toast.makeText(activity, exception.message, Toast.LENGTH_LONG).show()
                        }

                        override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                            Toast.makeText(context, getString(R.string.video_submitted), Toast.LENGTH_LONG).show()
                            // Passing false refetches the list without notifying the parent
                            // listener.
                            performGetUserBeats(false)
                            // The response body is decoded as UTF-8 JSON and only printed; a
                            // non-JSON body throws here, after the toast and refetch have started.
                            var jsonObj = JSONObject(String(serverResponse.body!!, Charsets.UTF_8))
                            println(" json obj $jsonObj")

                        }

                        override fun onProgress(context: Context, uploadInfo: UploadInfo) {}
                        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                        }

                        override fun onCompletedWhileNotObserving() {}
                    })
                }
                uploadRequest?.startUpload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ids are compared as strings, so the upload entry is visible only on the user's own
        // profile; a null current user id becomes the text "null" and never matches a real id.
        if (currentUser?.user_id.toString() == userId)
            view.findViewById<LinearLayout>(R.id.uploadContainer).visibility = View.VISIBLE
        else
            view.findViewById<LinearLayout>(R.id.uploadContainer).visibility = View.GONE
        prefManager = PrefsManager(requireActivity())
        initBottomSheet()
        view.findViewById<LinearLayout>(R.id.uploadContainer).setOnClickListener {
            // Until the agreement flag is stored, a tap opens Agreement2Activity instead of the
            // picker.
            if (PrefsManager(requireContext()).isOfertaAgreed) {
                requireActivity().let { fragmentActivity ->
                    when (fragmentActivity) {
                        is HomeActivity -> {
                            // Records on HomeActivity that the upload flow was started; other host
                            // activities are left alone.
                            fragmentActivity.clickedUploadBeat = true
                        }
                    }
                }

                val properties = DialogProperties()
                // The picker is set to a single file with an mp3 or wav extension, starting from
                // the library's default directory with /mnt/sdcard as offset.
                properties.selection_mode = DialogConfigs.SINGLE_MODE
                properties.selection_type = DialogConfigs.FILE_SELECT
                properties.root = File(DialogConfigs.DEFAULT_DIR)
                properties.error_dir = File(DialogConfigs.DEFAULT_DIR)
                properties.offset = File("/mnt/sdcard")
                properties.extensions = arrayOf("mp3", "wav")
                properties.show_hidden_files = false
                val dialog = FilePickerDialog(context, properties)
                dialog.setTitle(getString(R.string.select_beat))
                // A new sheet is built and shown before onFilePicked writes the path, so the name
                // lands in the new sheet's views; files[0] is the one selection SINGLE_MODE
                // allows.
                dialog.setDialogSelectionListener { files ->
                    initBottomSheet()
                    mBottomSheetDialog?.show()
                    onFilePicked(files[0])
                }
                dialog.show()
            } else {
                startActivity(Intent(requireContext(), Agreement2Activity::class.java))
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(activity)
            // An empty adapter stands in until performGetUserBeats replaces it.
            adapter = UserBeatsAdapter(listOf(), requireContext(), {}, {})

        }
    }

    override fun onResume() {
        super.onResume()
        performGetUserBeats(true)
    }

    /**
     * isUpdateProfileStats decides whether the loaded list is passed to the parent listener;
     * onResume passes true, refreshes after actions pass false.
     */
    fun performGetUserBeats(isUpdateProfileStats: Boolean) {
        executeAndThen(getUserBeatsUseCase, userId?.toInt() ?: -1, { userBeatsResp ->
            if (isUpdateProfileStats) {
                loadingBeatsListListener?.onBeatsLoaded(userBeatsResp?.data)
            }
            // The empty-list swap between recycler and placeholder text happens only on another
            // user's profile; on the user's own profile the views keep their current visibility.
            if(currentUser?.user_id.toString() != userId){
                view?.findViewById<RecyclerView>(R.id.recycler)?.visibility = if (userBeatsResp?.data?.isEmpty() == true) View.GONE else View.VISIBLE
                view?.findViewById<TextView>(R.id.tvNoBeats)?.visibility = if (userBeatsResp?.data?.isEmpty() == true) View.VISIBLE else View.GONE
            }
            // A new adapter is built on each fetch. Its first callback refetches the list; its
            // second sends a like for the signed-in user and refetches once the like request
            // completes.
            view?.findViewById<RecyclerView>(R.id.recycler)?.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = UserBeatsAdapter(userBeatsResp?.data ?: listOf(), requireContext(), {
                    performGetUserBeats(false)
                }) {
                    // The request carries the liker's id and the value passed back by the adapter.
                    executeAndThen(likeBeatUseCase, LikeBeatReq(currentUser?.user_id?.toInt(), it), { _ ->
                        performGetUserBeats(false)
                    }, {
                        Toast.makeText(requireContext(), NetUtils.getErrorMessageFromThrowable(it), Toast.LENGTH_LONG).show()

                    })
                }
            }
        }, {
            println(it)
            // The error toast is shown only while the fragment still has a context, since the
            // failure can arrive after it is detached.
            context?.let { ctx ->
                Toast.makeText(ctx, NetUtils.getErrorMessageFromThrowable(it), Toast.LENGTH_LONG).show()
            }
        })
    }

    companion object {
        private const val EXTRA_USER_ID = "user id"
        /**
         * Stores the user id under EXTRA_USER_ID, which onAttach reads back into userId.
         */
        fun newInstance(userId: String): FragmentUploadBeat {
            val fragment = FragmentUploadBeat()
            val args = Bundle()
            args.putString(EXTRA_USER_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stores the picked path for the upload and shows it in the sheet. On success it relabels the
     * submit button; if setting the text throws, it shows a retry hint and returns before that
     * relabel.
     */
    fun onFilePicked(filePath: String){
        this.filePath = filePath
        try {
            println("filePath $filePath")
            tvAudioFileName?.text = filePath
        } catch (e: Exception) {
            e.printStackTrace()
            tvAudioFileName?.text = getString(R.string.select_another_file)
            return
        }
        uploadBeatBtnLb?.text = getString(R.string.submit_video)
        isPickFile = false
    }
    /**
     * Request code that onActivityResult matches against, so it only reacts to its own picker
     * result.
     */
    val pickFileRequestCode = 427
    /**
     * Opens the system document picker for any audio type. Unlike the file dialog, its result
     * comes back through onActivityResult as a content URI.
     */
    fun pickFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "audio/*"
        startActivityForResult(intent, pickFileRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with data for this request code is used; the URI's string form
        // is stored as filePath, not a filesystem path.
        if (requestCode == pickFileRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            onFilePicked(data.data.toString())
        }
    }
}
