/*
 * Dialog fragment that runs one MediaRecorder session at a time. The texts, request id and extras
 * arrive in the arguments Bundle from newInstance and are read back through requireArguments, so
 * they survive the fragment being recreated. Record builds and starts the recorder along with a
 * one-second timer that rewrites the dialog message. Stop, or any dismissal, goes through
 * releaseRecorder, which ends the session only once. Callbacks reach the parent fragment only when
 * it implements the listener; otherwise they are skipped.
 */
package com.at.botw.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.DialogFragment
import com.at.botw.R

/**
 * Records the user's voice into UtilsBotw.getAudioRecordingMediaFilePath with record, stop and
 * close buttons and a running time. The parent fragment, an onAudioRecordActionListener, hears of
 * showing, start, stop and dismissal.
 */
class DialogAudioRecord : DialogFragment() {

    interface onAudioRecordActionListener {
        fun OnShowDialogFrag()
        fun onStartClicked(request_id: Int, extras: Bundle)
        fun onStopClicked(request_id: Int, extras: Bundle)
        fun onDismissDialogFrag()
    }

    private var recorder: MediaRecorder? = null
    private var startTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val timer = object : Runnable {
        override fun run() {
            showTime((SystemClock.elapsedRealtime() - startTime) / 1000)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Looked up on each use, so a dialog shown outside a fragment, or from a parent that does not
     * implement the interface, sends no callbacks.
     */
    private val listener get() = parentFragment as? onAudioRecordActionListener
    private val requestId get() = requireArguments().getInt(ARG_REQUEST_ID)
    /**
     * A null extras Bundle from newInstance becomes an empty one, so callbacks always receive a
     * non-null Bundle.
     */
    private val extras get() = requireArguments().getBundle(ARG_EXTRAS) ?: Bundle()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean(ARG_CANCELABLE)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(args.getString(ARG_RECORD), null)
            .setNegativeButton(args.getString(ARG_STOP), null)
            .setNeutralButton(args.getString(ARG_CLOSE), null)
            .create()
        // Buttons are wired after showing so that Record does not close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { startRecording() }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { stopRecording() }
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { dismiss() }
            // Stop starts disabled and is enabled only after startRecording succeeds.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = false
            listener?.OnShowDialogFrag()
        }
        return dialog
    }

    private fun startRecording() {
        // Guards against a second recorder, for instance from a repeated click on Record.
        if (recorder != null) return
        try {
            // The recorder is stored before it is configured, so the catch below can release one
            // that failed part-way, for example at prepare() or start(). Source, format and
            // encoder are set in the order MediaRecorder requires.
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(UtilsBotw.getAudioRecordingMediaFilePath(requireContext()))
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
            return
        }
        // The clock starts only after start() succeeds; on failure the buttons and the listener
        // are left untouched.
        startTime = SystemClock.elapsedRealtime()
        handler.post(timer)
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled = true
        listener?.onStartClicked(requestId, extras)
    }

    private fun stopRecording() {
        // Does nothing when no recording runs. Otherwise the recorder is released before
        // dismissal, so onDismiss later finds it cleared and does not stop it again; onStopClicked
        // follows.
        if (!releaseRecorder()) return
        dismiss()
        listener?.onStopClicked(requestId, extras)
    }

    /** Ends a running recording; false when none runs. */
    private fun releaseRecorder(): Boolean {
        val running = recorder ?: return false
        // Clearing the field first makes any repeated call return false.
        recorder = null
        handler.removeCallbacks(timer)
        try {
            // stop() throws when too little was recorded, for instance right after start; the
            // recorder is released anyway.
            running.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        running.release()
        return true
    }

    private fun showTime(seconds: Long) {
        // Example: 75 elapsed seconds give the time string followed by 1:15, and 65 seconds give
        // 1:05.
        val text = getString(R.string.time) + (seconds / 60) + ":" + String.format("%02d", seconds % 60)
        (dialog as? AlertDialog)?.setMessage(text)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal during recording, whether by Close or by cancelling, still ends the
        // recording and frees the microphone.
        releaseRecorder()
        super.onDismiss(dialog)
        listener?.onDismissDialogFrag()
    }

    companion object {
        private const val ARG_CANCELABLE = "CANCELABLE"
        private const val ARG_REQUEST_ID = "REQUEST_ID"
        private const val ARG_EXTRAS = "EXTRAS"
        private const val ARG_MESSAGE = "MESSAGE"
        private const val ARG_RECORD = "RECORD"
        private const val ARG_STOP = "STOP"
        private const val ARG_CLOSE = "CLOSE"

        fun newInstance(cancelable: Boolean, requestId: Int, extras: Bundle?, message: String?, recordButton: String?,
                        stopButton: String?, closeButton: String?) = DialogAudioRecord().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_CANCELABLE, cancelable)
                putInt(ARG_REQUEST_ID, requestId)
                putBundle(ARG_EXTRAS, extras)
                putString(ARG_MESSAGE, message)
                putString(ARG_RECORD, recordButton)
                putString(ARG_STOP, stopButton)
                putString(ARG_CLOSE, closeButton)
            }
        }
    }
}
