package com.zomato.chatsdk.activities

import android.media.MediaRecorder
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

/**
 * The chat's voice-note sheet: a tap starts recording (recordingState 1), the next tap stops it
 * (back to 0). Recording needs the RECORD_AUDIO permission, which the sheet asks for.
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** Records to a file in the app's cache; stopRecording keeps the file for sending. */
    class AudioRecorder(private val outputDir: File?) {
        private var recorder: MediaRecorder? = null
        var outputFile: File? = null
            private set

        fun startRecording() {
            val file = File.createTempFile("chat_audio", ".m4a", outputDir)
            outputFile = file
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        }

        fun stopRecording() {
            recorder?.run {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // A recording stopped before any audio arrived has nothing to keep.
                    outputFile?.delete()
                    outputFile = null
                }
                release()
            }
            recorder = null
        }
    }

    class AudioInputViewModel(outputDir: File?) : ViewModel() {
        val audioRecorder = AudioRecorder(outputDir)

        /** 0 while idle, 1 while recording. */
        val recordingState = MutableLiveData(0)

        fun startRecording() {
            audioRecorder.startRecording()
            recordingState.value = 1
        }

        fun stopRecording() {
            audioRecorder.stopRecording()
            recordingState.value = 0
        }
    }

    var viewModel: AudioInputViewModel? = null
    var titleView: TextView? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel == null) viewModel = AudioInputViewModel(context?.cacheDir)
    }

    override fun onDestroy() {
        viewModel?.stopRecording()
        super.onDestroy()
    }

    /** The title shows whether the sheet is recording; the state follows the view model. */
    fun setRecordingUi(isRecording: Boolean) {
        if (!isRecording) viewModel?.recordingState?.value = 0
        titleView?.isActivated = isRecording
    }

    fun requestAudioPermission() {
        requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), REQUEST_RECORD_AUDIO)
    }

    companion object {
        const val REQUEST_RECORD_AUDIO = 101
    }
}
