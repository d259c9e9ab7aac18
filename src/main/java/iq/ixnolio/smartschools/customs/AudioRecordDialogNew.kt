/*
 * Records a microphone clip into the app cache directory inside a bottom sheet, plays it back, and
 * then hands it to a listener or discards it. A single button moves through three stages held in
 * isRecording and isCanStartPlay: idle, then recording, then playback, where each tap pauses or
 * resumes. While recording, a Timer ticks once a second to update the elapsed-time label. The send
 * button reports the clip's path, name and player length to the AudioRecordingListener. The delete
 * button and onStop release the recorder, the player and the timer.
 */
package iq.ixnolio.smartschools.customs

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class AudioRecordDialogNew : BottomSheetDialogFragment() {
    /**
     * Set by initRecorder to the clip's cache path. It is cleared to null when preparing or
     * stopping the recorder fails, or when the sheet returns to idle. The record and send handlers
     * both check it.
     */
    var filePath: String? = null
    var fileName: String? = null

    private var mediaPlayer: MediaPlayer? = null
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Becomes true once a recording stops. From then on the main button plays and pauses instead
     * of recording again.
     */
    private var isCanStartPlay = false
    private var audioRecordingListener: AudioRecordingListener? = null
    private var isRecording = false
    private lateinit var timerTask: TimerTask
    /**
     * startRecord replaces this with a new instance, because a cancelled Timer cannot schedule
     * tasks again.
     */
    private var timer  = Timer()
    /**
     * Seconds counted by the timer task, written from the timer thread. Send reports the player's
     * duration instead.
     */
    var duration = 0
    /**
     * Elapsed-realtime stamp of the last accepted tap. Starting at 0 lets the first tap through.
     */
    private var audioLastClickingTime: Long = 0

    private lateinit var txtRecordInfo: AppCompatTextView
    private lateinit var btnRecord: ImageView
    private lateinit var audioDelete: ImageView
    private lateinit var audioSend: ImageView
    private lateinit var chrRecordDuration: AppCompatTextView
    private lateinit var audioActionInfo: AppCompatTextView
    private lateinit var closeRecordPanel: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the dialog framework adds the returned view to the sheet.
        return layoutInflater.inflate(R.layout.dialog_audio_record, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtRecordInfo = view.findViewById(R.id.txt_record_info)
        audioActionInfo = view.findViewById(R.id.audio_action_info)
        closeRecordPanel = view.findViewById(R.id.close_record_panel)
        chrRecordDuration = view.findViewById(R.id.chr_record_duration)
        btnRecord = view.findViewById(R.id.btn_record)
        audioSend = view.findViewById(R.id.audio_send)
        audioDelete = view.findViewById(R.id.audio_delete)
            // A sample cycle: tap 1 from idle starts recording, tap 2 stops it and shows the play
            // icon, tap 3 plays, and tap 4 pauses.
            btnRecord.setOnClickListener {
                // ignore taps that come too quickly after the previous one
                if (SystemClock.elapsedRealtime() - audioLastClickingTime < 250)
                    return@setOnClickListener
                audioLastClickingTime = SystemClock.elapsedRealtime()

                // The player is built on the first play tap and then reused, so later taps pause
                // and resume the same instance.
                if (isCanStartPlay) {
                    if (mediaPlayer != null)
                        playAudio()
                    else {
                        initPlayer()
                        playAudio()
                    }
                } else {

                    if (!isRecording) {
                        // The flag is set before initRecorder so that a failed start can be undone
                        // by showRecordIdle, which clears both flags.
                        isRecording = true

                        btnRecord.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_stop_play

                            )
                        )
                        btnRecord.alpha = 0f
                        btnRecord.animate().setDuration(100).alpha(1f)
                        txtRecordInfo.text = "ايقاف التسجيل"
                        audioActionInfo.text = "اضغط هنا لايقاف التسجيل"
                        initRecorder()
                        // initRecorder leaves mediaRecorder null when prepare fails, so this drops
                        // back to idle.
                        if (mediaRecorder == null) showRecordIdle()
                    } else if (isRecording) {
                        // If stopping fails, stopRecord nulls filePath, and the check below
                        // returns to idle, undoing this flag.
                        isCanStartPlay = true
                        stopRecord()
                        if (filePath == null) {
                            showRecordIdle()
                            return@setOnClickListener
                        }
                        btnRecord.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_play_record
                            )
                        )
                        btnRecord.alpha = 0f
                        btnRecord.animate().setDuration(100).alpha(1f)
                        // Send and delete fade in, and their visibility is switched on only after
                        // the animation ends.
                        audioSend.animate().setDuration(100).alpha(1f).withEndAction {
                            audioSend.visibility = View.VISIBLE
                        }
                        audioDelete.animate().setDuration(100).alpha(1f).withEndAction {
                            audioDelete.visibility = View.VISIBLE
                        }
                        txtRecordInfo.text = "بدء الاستماع"
                        audioActionInfo.text = "اضغط هنا لبدء الاستماع"
                    }
                }

            }

            closeRecordPanel.setOnClickListener {
                dismiss()
            }
            audioSend.setOnClickListener {
                if (audioRecordingListener != null && filePath != null && fileName != null)
                    // The player is created here if the clip was never played. The duration is in
                    // milliseconds.
                    audioRecordingListener?.recordAccepted(filePath ?: "",
                        fileName ?: "", ((mediaPlayer ?: run { initPlayer(); mediaPlayer })?.duration ?: 0).toLong())
                // The timer is cancelled before dismissing. onStop cancels it again through reset,
                // and Timer allows repeated cancel calls.
                timer.cancel()
                dismiss()
            }

            audioDelete.setOnClickListener {
                timer.cancel()
                // reset releases the recorder and player first, so that showRecordIdle starts from
                // released resources.
                reset()
                showRecordIdle()
                audioRecordingListener?.recordDeleted()
                audioDelete.visibility = View.INVISIBLE
                audioSend.visibility = View.INVISIBLE
            }

    }

    fun setAudioRecordingListener(listener: AudioRecordingListener?) {
        audioRecordingListener = listener
    }

    /**
     * Returns both flags and filePath to their starting values. fileName keeps its last value.
     */
    private fun showRecordIdle() {
        isRecording = false
        isCanStartPlay = false
        filePath = null
        txtRecordInfo.text = "بدء التسجيل"
        audioActionInfo.text = "اضغط هنا لبدء التسجيل"
        chrRecordDuration.text = "00:00:00"
        btnRecord.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_start_record)
        )
    }

    /**
     * The counter is incremented before formatting, so the first run, at zero delay, shows
     * 00:00:01. For example, time 3725 gives hour 1, minute 2 (125 / 60) and second 5, shown as
     * 01:02:05. Single digits get a leading zero.
     */
    private fun startRecord() {
        timer  = Timer()
        timerTask = object : TimerTask() {
            var time = 0
            override fun run() {
                duration = ++time
                val hour = time / 3600
                val minute = time % 3600 / 60
                val second = time % 3600 % 60

                val hourS = "${if (hour > 9) "" else "0"}$hour"
                val minuteS = "${if (minute > 9) "" else "0"}$minute"
                val secondS = "${if (second > 9) "" else "0"}$second"


                // run executes on the timer thread, so the label update is posted to the UI
                // thread. It is skipped once the fragment has no activity.
                activity?.runOnUiThread {
                    chrRecordDuration.text = "$hourS:$minuteS:$secondS"
                }
            }

        }
        timer.scheduleAtFixedRate(timerTask, 0, 1000)
    }

    /**
     * Only the task is cancelled here; the Timer itself is cancelled later by reset or by the send
     * and delete handlers. The outer catch swallows anything else thrown while stopping.
     */
    private fun stopRecord() {
        try {
            timerTask.cancel()
            if (mediaRecorder != null) {
                try {
                    // MediaRecorder.stop() throws if it is called before any audio is captured.
                    // The exception is caught and logged, and the recorder and its file are dropped.
                    mediaRecorder!!.stop()
                    mediaRecorder!!.release()
                    mediaRecorder = null
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Log.i("Exception", Log.getStackTraceString(ex))
                    mediaRecorder?.release()
                    mediaRecorder = null
                    filePath = null
                }
            }
            // The duration label is enlarged to 24sp once recording ends.
            chrRecordDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * prepare runs synchronously on the calling thread. On IOException the player is released and
     * left null.
     */
    private fun initPlayer() {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer!!.setDataSource(filePath)
            mediaPlayer!!.prepare()
            // When the clip ends, the button and labels go back to the play state, so the next tap
            // starts playback again.
            mediaPlayer!!.setOnCompletionListener {
                btnRecord.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_play_record
                    )
                )
                    txtRecordInfo.text = "بدء الاستماع"
                    audioActionInfo.text = "اضغط هنا لبدء الاستماع"
                }

        } catch (ex: IOException) {
            ex.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }

    }

    /**
     * A pause keeps the playback position, so the next start resumes from there. After completion,
     * start plays from the beginning.
     */
    private fun playAudio() {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                    btnRecord.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_play_record

                        )
                    )
                    txtRecordInfo.text = "بدء الاستماع"
                    audioActionInfo.text = "اضغط هنا لبدء الاستماع"
                } else {
                    mediaPlayer?.start()
                    btnRecord.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_stop_play

                        )
                    )
                    btnRecord.alpha = 0f
                    btnRecord.animate().setDuration(100).alpha(1f)
                    txtRecordInfo.text = "ايقاف الاستماع"
                    audioActionInfo.text = "اضغط هنا لايقاف الاستماع"

                }
    }

    private fun initRecorder() {
        // Using the current time in milliseconds gives each recording its own file name.
        fileName = "record_" + System.currentTimeMillis() + ".3gpp"

        filePath = requireContext().cacheDir.path + "/" + fileName

        // The setters follow the order MediaRecorder requires: source before format, format before
        // encoder, then output, prepare and start.
        val recorder = MediaRecorder()
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)

        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        // A value of zero or below means no duration limit.
        recorder.setMaxDuration(-1)
        recorder.setOutputFile(filePath)
        try {
            recorder.prepare()
        } catch (ex: IOException) {
            ex.printStackTrace()
            recorder.release()
            filePath = null
            return
        }

        recorder.start()

        startRecord()
        // The recorder is stored only after it has started, so a non-null mediaRecorder always
        // means a started recorder.
        mediaRecorder = recorder
    }

    /**
     * Resources are released whenever the fragment stops, including when the app goes to the
     * background.
     */
    override fun onStop() {
        super.onStop()
        reset()
    }

    /**
     * The recorder is released without calling stop, and the timer must be recreated before it can
     * run again, which startRecord does.
     */
    private fun reset() {
        timer.cancel()

        if (mediaRecorder != null) {
            mediaRecorder!!.release()
            mediaRecorder = null
        }
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * The send handler calls recordAccepted only when the path and name are non-null. The delete
     * handler calls recordDeleted after the sheet has returned to idle.
     */
    interface AudioRecordingListener {
        fun recordAccepted(filePath: String, fileName: String, duration: Long)
        fun recordDeleted()
    }


}
