/*
 * Plays a generated video, either streamed from the server by its id or opened from a local URI,
 * and lets the user download, share or browse saved copies. onCreate reads the intent extras,
 * picks the streaming or local branch and attaches click listeners, which call back into
 * startDownload and scanAndShare. startDownload queues the file with DownloadManager and records
 * downloadId and fileName. downloadReceiver is registered in onCreate and unregistered in
 * onDestroy. When the matching download finishes, it marks the video as available, posts a sticky
 * event and shares the file if pendingShare is set.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.net.toUri
import app.databinding.VideoPlayerBinding
import app.di.AppComponent
import app.gallery.model.ToggleItem
import app.ui.listeners2.CloseVideoClickListener
import app.ui.listeners2.ConfirmDownloadListener
import app.ui.listeners2.DownloadVideoClickListener
import app.ui.listeners2.OpenDownloadsDialogListener
import app.ui.listeners2.OpenSavedVideosListener
import app.ui.listeners2.ShareVideoButtonListener
import app.ui.listeners2.ShareVideoFabListener
import app.ui.listeners2.ShareVideoListener
import app.ui.listeners2.ShareVideoScanListener
import app.ui.listeners2.OnlineVideoPreparedListener
import app.ui.listeners2.SavedVideoPreparedListener
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KShowFResultAct : KBaseAct() {

    // The screen's views, by their ids in kh_actshow_result
    val videoprogress: ProgressBar get() = findViewById(R.id.videoprogress)
    val downloadvid: ImageButton get() = findViewById(R.id.downloadvid)
    val sharevid: ImageButton get() = findViewById(R.id.sharevid)
    val offline_sharevid: ImageButton get() = findViewById(R.id.offline_sharevid)
    val showvidDownloads: ImageView get() = findViewById(R.id.showvidDownloads)
    val resultbackbtn: ImageView get() = findViewById(R.id.resultbackbtn)
    /**
     * Looks the view up on every call; no reference is kept here.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Holds "online" to stream from the server; any other value is treated as the URI string of a
     * local video.
     */
    @JvmField var from: String = "online"
    @JvmField var videoId: String = "2b29724f3f7b4119830952f99b318ba6"
    @JvmField var fileName: String = "hiworld"
    @JvmField var progressDialog: ProgressDialog? = null
    lateinit var binding: VideoPlayerBinding
    var downloadPath: String = ""

    /**
     * When true, onBackPressed finishes without stopping playback.
     */
    @JvmField var videoPlaybackLocked: Boolean = false

    /**
     * Loaded in onCreate from the "download_again" preference, with 0 when unset.
     */
    @JvmField var downloadAgainCount: Int = 0

    // Set when the video should be shared as soon as its download completes
    @JvmField var pendingShare: Boolean = false


    /**
     * Holds the id returned by the latest enqueue; the receiver acts only on a completion with
     * this id, so earlier downloads are ignored.
     */
    @JvmField var downloadId : Long = 0
    lateinit var downloadManager : DownloadManager
    val downloadReceiver =  object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Falls back to -1 when the broadcast has no id extra.
            val id : Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1)
            if(downloadId == id)
            {
                Log.i("filename", "download completed :-)"+downloadPath)
                Toast.makeText(this@KShowFResultAct, "Download Completed :)", Toast.LENGTH_LONG).show()
                // Marks a saved video as available and enables the downloads button, which stays
                // in whatever state the layout gives it until the first download completes.
                sharePreferences.setVidAvail(true)
                showvidDownloads.setAlpha(1.0F)
                showvidDownloads.setEnabled(true)
                val downloadDoneEvent = ToggleItem()
                downloadDoneEvent.setSelected(true)
                downloadDoneEvent.name = fileName
                // Publish the saved video to subscribers
                EventBus.getDefault().postSticky(downloadDoneEvent)
                if (pendingShare) {
                    progressDialog!!.hide()
                    progressDialog!!.dismiss() // Dismiss the dialog
                    // Rebuilds the same public Downloads path that startDownload gave as the
                    // destination, using the fileName recorded at enqueue time.
                    scanAndShare(
                        "Pic Talk",
                        StringBuilder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Pic Talk/").append(fileName)
                            .append(".mp4").toString()
                    )
                    pendingShare = false // Reset the flag
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)


        try {
            // Kotlin turns a missing extra into the text "null", so without "from" the else branch
            // runs and tries "null" as a URI.
            from = intent.getStringExtra("from").toString()
            videoId = intent.getStringExtra("videoid").toString()
            downloadAgainCount = sharePreferences.pref.getInt("download_again", 0)
            videoprogress.bringToFront()
            videoprogress.setVisibility(View.GONE)
            binding.videoView.contentDescription = "Loading"
            binding.mediaController.setVisibility(View.GONE)
            binding.animation.setVisibility(View.VISIBLE)
        } catch (_: Exception) {
        }


        progressDialog = ProgressDialog(this)
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadvid.setEnabled(true)
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // The streaming branch attaches only sharevid, while the local branch attaches both share
        // buttons.
        if (from == "online") {

        // The stream URL is AppComponent.baseUrl followed by "videos/" and the id from the intent.
        binding.videoView.setVideoURI((AppComponent.baseUrl + "videos/" + videoId).toUri())
        binding.videoView.requestFocus()
        binding.videoView.start()
        binding.videoView.setOnPreparedListener(OnlineVideoPreparedListener(this))

        videoPlaybackLocked = false

        sharevid.setOnClickListener(ShareVideoListener(this))
        }else{
            if(videoprogress.visibility==View.VISIBLE){videoprogress.setVisibility(View.GONE);}

            binding.videoView.setVideoURI(from.toUri())
            binding.videoView.requestFocus()
            binding.videoView.start()
            binding.videoView.setOnPreparedListener(SavedVideoPreparedListener(this))

            offline_sharevid.setOnClickListener(ShareVideoButtonListener(this))
            sharevid.setOnClickListener(ShareVideoFabListener(this))
        }

        resultbackbtn.setOnClickListener(CloseVideoClickListener(this))

        downloadvid.setOnClickListener(DownloadVideoClickListener(this))

        showvidDownloads.setOnClickListener(OpenSavedVideosListener(this))
    }

    /**
     * Names the file from the 12-hour time of day, e.g. 15:07:09 gives fun_03-07-09.mp4 under the
     * Pic Talk folder in Downloads. downloadPath keeps that path relative to the Downloads
     * directory name.
     */
    fun startDownload(videoid: String?) {
        val timeStamp: String =
            "fun_" + SimpleDateFormat("hh-mm-ss", Locale.US).format(Date())

        downloadPath =
            Environment.DIRECTORY_DOWNLOADS + "/Pic Talk/" + timeStamp + ".mp4"

        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), StringBuilder("/Pic Talk/").append(timeStamp)
                .append(".mp4").toString()
        )

        // Only a file with the same time-of-day name is found here, such as one saved at 03:07:09
        // or 15:07:09 on any day. ConfirmDownloadListener gets the timestamp and videoid so it can
        // repeat the download.
        if (file.exists()) {
            // File does already exist
            AlertDialog.Builder(this)
                .setTitle("Download Again?")
                .setMessage("This video is already downloaded, download it any way?")
                .setPositiveButton("Download Again", ConfirmDownloadListener(this,timeStamp,videoid))
                .setNegativeButton("Go to Downloads", OpenDownloadsDialogListener(this)).setCancelable(false).setIcon(R.drawable.kh_yellow_warning).show()
        } else {

            Toast.makeText(this, "Download Started:)\n please wait", Toast.LENGTH_SHORT).show()

            // fileName changes only when a download is actually queued, and the receiver later
            // uses it for the event and the share path.
            fileName = timeStamp
            Log.i("filename", fileName)
            // videoid must be a full URL or URI, not a bare id, because it is parsed directly as
            // the download source.
            val videoUri: Uri = Uri.parse(videoid)
            val request = DownloadManager.Request(videoUri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    StringBuilder("/Pic Talk/").append(timeStamp)
                        .append(".mp4").toString()
                )
                .setTitle(timeStamp)
                .setDescription("Downloading")
                .setAllowedOverMetered(true) // Set if download is allowed on Mobile network
                .setAllowedOverRoaming(true) // Set if download is allowed on roaming network

            // enqueue file

            downloadId = downloadManager.enqueue(request)

        }

    }
    /**
     * Has the media scanner index the file at path first; ShareVideoScanListener receives the scan
     * callback along with the title.
     */
    fun scanAndShare(shareTitle: String?,path: String) {
        MediaScannerConnection.scanFile(
            this, arrayOf(path), null, ShareVideoScanListener(shareTitle,this)
        )
    }

    /**
     * Always finishes; playback is stopped first only when it is running and videoPlaybackLocked
     * is false.
     */
    override fun onBackPressed() {
        if(!videoPlaybackLocked) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.stopPlayback()
            }
        }

        finish()
    }

    override fun onDestroy() {
        if(binding.videoView.isPlaying()) {
            binding.videoView.stopPlayback()
        }
        // Pairs with the registerReceiver call in onCreate, so a download that completes after
        // this point is not handled by this screen.
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The dialog is created in onCreate, so it exists here. A dialog still showing when the
        // screen comes back to the foreground is dismissed.
        if(progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

}
