/*
 * An activity that lists dialogues read from a Firebase Realtime Database node, plays each
 * dialogue's mp3 from a folder under public Downloads, and opens KLoadingAct for a chosen
 * dialogue. Access to KLoadingAct is gated by a first-click flag, a heart count, a subscription
 * flag and rewarded or interstitial ads. Data flows from DialogueDataListener into three parallel
 * lists, then ListLoader builds the Option list and MemeAdapter. Audio is fetched through
 * DownloadManager in batches of seven, and the completion receiver saves the new length and
 * reloads the list. A single MediaPlayer and the selected row are shared by the play handler and
 * the lifecycle methods, which stop playback and clear the row highlight.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import app.database.DialogueViewModel
import app.ui.listeners2.RewardDialogWatchListener
import app.ui.listeners2.DialogueAudioPreparedListener
import app.ui.listeners2.DialogueAudioStartListener
import app.ui.listeners2.DialogueCompletionListener
import app.ui.listeners2.DialogueSwitchCompletionListener
import app.ui.listeners2.AudioSwitchCompletionListener
import app.ui.listeners2.DialogueDataListener
import app.ui.listeners2.DialoguePreparedListener
import app.ui.listeners2.DialogueStartPreparedListener
import app.ui.listeners2.DismissDialogClickListener
import app.ui.listeners2.RewardDialogCloseListener
import app.ui.listeners2.DismissDialogListener
import app.ui.listeners2.AudioConsentCancelListener
import app.ui.listeners2.DownloadConsentCancelListener
import app.ui.listeners2.DownloadConsentCloseListener
import app.ui.listeners2.DownloadAudioClickListener
import app.ui.listeners2.DownloadAudiosClickListener
import app.ui.listeners2.DownloadClickListener
import app.ui.listeners2.AdsInitCompleteListener
import app.ui.listeners2.AudioConsentCloseListener
import app.ui.listeners2.DialogueListBackListener
import app.ui.listeners2.AudioCompletionListener
import app.ui.listeners2.SettingsOpenListener
import app.ui.listeners2.FillDialogueListCoroutine
import app.adapter.MemeAdapter
import app.ads2.RewardAdHolder
import app.ads2.InterstitialAdHolder
import app.ads2.InterstitialDismissCallback
import app.ads2.InterstitialLoadCallback
import app.gallery.model.Option
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

/**
 * Acts as the adapter's action listener, so every row tap arrives in onPlayAction with the
 * adapter's current list and the row's heart and audio flags.
 */
@SuppressLint("NotifyDataSetChanged")
class KDialogueListAct : KBaseAct(), MemeAdapter.MemeActionListener {

    /**
     * Spinner shown while a batch of audio downloads runs. onResume replaces it when a reward is
     * claimed, and the download receiver dismisses it.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Cancellable dialog shown while dialogue data loads. ListLoader dismisses it only when the
     * loaded list is non-empty, so an empty result leaves it on screen until the user cancels it.
     */
    lateinit var progressLoadingData: ProgressDialog
    /**
     * Assigned only inside ListLoader, right after dialogues is replaced by the loaded list.
     * onPause and onDestroy touch it only when dialogues is non-empty.
     */
    lateinit var listAdapter: MemeAdapter
    /**
     * Cached result of audioDirectory.exists(), refreshed in onCreate and onResume. The download
     * receiver and ListLoader read it to decide whether the download-more view is shown.
     */
    @JvmField var audioFolderExists: Boolean = false
    /**
     * One player shared by every row. It is null after release, and each user of it recreates it
     * before calling into it.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    lateinit var downloadManager: DownloadManager

    lateinit var playBtn: View

    /**
     * Holds only the id of the most recent enqueue. When onResume queues seven files with ids 41
     * to 47, it ends as 47, so the receiver reacts only to the last file's completion.
     */
    var downloadId: Long = 0
    /**
     * Together with currentIndex, remembers which row was playing, so a tap on another row can
     * clear the old row's highlight before playback stops.
     */
    var previousIndex: Int = 0
    var currentIndex: Int = 0
    /**
     * Last tapped row. It is used to clear the highlight in onPause and onDestroy, and as the
     * index into dialogueKeys when KLoadingAct is launched.
     */
    @JvmField var selectedPosition: Int = 0

    lateinit var listLoader: ListLoader
    /**
     * The network callback is registered for this request in onResume and unregistered in onPause.
     */
    var connectivityManager: ConnectivityManager? = null
    /**
     * Matches networks that have internet capability over either Wi-Fi or cellular transport.
     */
    var networkRequest: NetworkRequest? = null
    @JvmField var dialoguesRef: DatabaseReference? = null
    /**
     * Read from the "isNetOff" launch extra. When it is true, the device is online and the user is
     * not subscribed, onCreate initializes the ads SDK.
     */
    var netOffExtra: Boolean = false

    /**
     * Subfolder of public Downloads. Every dialogue's audio is stored there as its name plus
     * ".mp3", the same path that downloadAudio writes and onPlayAction checks.
     */
    lateinit var audioDirectory: File
    /**
     * Its "isOneSubscribed" flag removes ads and shows an infinity sign in place of the heart
     * count.
     */
    lateinit var billingPrefs: SharedPreferences
    val networkCallback: NetworkCallbackListener = NetworkCallbackListener()
    /**
     * Registered in onCreate and unregistered in onDestroy, so completions are only handled while
     * the activity exists. It saves the enlarged listLength and rebuilds the list once the last
     * file of a batch finishes.
     */
    val downloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Defaults to -1 when the broadcast carries no id.
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Completions of earlier files in the same batch fail this test and are ignored.
            if (downloadId == id) {
                // A failed or cancelled download ends the batch without recording it.
                val status = downloadManager.query(DownloadManager.Query().setFilterById(id)).use { if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else 0 }
                // A cursor with no row yields status 0, which is not STATUS_SUCCESSFUL, so a
                // download that can no longer be queried takes the failure path.
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    progressDialog!!.dismiss()
                    Toast.makeText(this@KDialogueListAct, "Download failed. Try again", Toast.LENGTH_SHORT).show()
                    return
                }
                // onResume has already raised listLength by seven before queueing the batch, so
                // the saved value covers the new files. For example, it goes from 7 to 14.
                sharePreferences.editor.putInt(
                    "list_length", listLength
                ).apply()
                Toast.makeText(this@KDialogueListAct, "Download Completed :)", Toast.LENGTH_SHORT)
                    .show()
                // The view is shown only when the folder exists and at least seven more entries
                // remain. With totalListLength 30, a listLength of 14 gives 14 <= 23, so the view
                // is visible; a listLength of 28 gives 28 <= 23, so it is hidden.
                if (audioFolderExists && listLength <= sharePreferences.totalListLength - 7) {
                    findViewById<TextView>(R.id.downmore).visibility = View.VISIBLE
                    Log.i("Awarded", "download complete VISIBLE ")
                } else {
                    findViewById<TextView>(R.id.downmore).visibility = View.GONE
                    Log.i("Awarded", "download not  complete VISIBLE ")
                }
                // A fresh loader rebuilds the Option list and adapter so the rows reflect the
                // files just downloaded.
                listLoader = ListLoader(this@KDialogueListAct)
                listLoader.execute()
                progressDialog!!.hide()
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * These three lists are parallel: index i of each list refers to the same dialogue, and every
     * index lookup in this class assumes they have equal length.
     */
    @JvmField var dialogueNames = ArrayList<String>()
    @JvmField var audioUrls = ArrayList<String>()
    @JvmField var dialogueKeys = ArrayList<String>()
    /**
     * Number of entries covered by requested audio batches, growing in steps of seven. It starts
     * at 7 and is overwritten from sharePreferences on every onResume.
     */
    @JvmField var listLength = 7

    private val dialogueViewModel: DialogueViewModel by viewModels()

    /**
     * Starts as an empty list. ListLoader replaces it with the loaded list, and onPlayAction
     * replaces it with the list the adapter passes in.
     */
    @JvmField var dialogues: ArrayList<Option>

    init {
        dialogues = ArrayList()
    }

    /**
     * Sets up the dialogs, the audio folder path, the database reference, the data listener, the
     * download manager, the network request and the download receiver, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.kh_actdailogue_list)

        billingPrefs = getSharedPreferences("billingPref", MODE_PRIVATE)

        progressDialog = ProgressDialog(this)
        progressLoadingData = ProgressDialog(this)
        progressLoadingData.setMessage("Getting data. Please wait...")
        progressLoadingData.setCancelable(true)
        Log.i("stireData", "Value is: onCreate")
        // The folder path is built from the public Downloads directory and a fixed subfolder name.
        // onResume repeats the same construction.
        val downloadsFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val specificFolder = File("$downloadsFolder/Pic Talk Audios")
        audioDirectory = specificFolder

        dialoguesRef = FirebaseDatabase.getInstance().getReference("dailoges")

        // Ads are initialized here only when the activity was launched with isNetOff set, the
        // device is online and the user is not subscribed.
        if (intent != null) {
            if (intent.extras != null) {
                netOffExtra = intent.getBooleanExtra("isNetOff", false)
                if (netOffExtra) {
                    if (isNetworkConnected()) {
                        if (!billingPrefs.getBoolean("isOneSubscribed", false)) {
                            MobileAds.initialize(this, AdsInitCompleteListener(this))
                        }
                    }
                }
            }
        }


        // The loading dialog is shown before the listener is attached, so it covers the wait for
        // the first database callback.
        if (isNetworkConnected()) {
            if (!progressLoadingData.isShowing) {
                progressLoadingData.show()
            }

            if (isNetworkConnected()) {
                try {
                    // The lists are cleared before the listener is attached, so it starts from
                    // empty lists.
                    dialogueKeys.clear()
                    dialogueNames.clear()
                    audioUrls.clear()
                    // A value event listener stays attached and fires again on every change to the
                    // node. A failure to attach is only logged.
                    dialoguesRef!!.addValueEventListener(DialogueDataListener(this))
                } catch (error: Exception) {
                    Log.i("stireData", "Failed to read value.", error)
                }
            }
        }

        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()


        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Pairs with unregisterReceiver in onDestroy, so each activity instance registers the
        // receiver exactly once.
        registerReceiver(
            downloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        // Firebase delivers its callbacks later on the main thread, so clearing the lists here
        // still runs before the listener's first callback.
        try {
                dialogueKeys.clear()
                dialogueNames.clear()
                audioUrls.clear()
                // Cached here so the download-more visibility checks made before onResume do not
                // touch the file system.
                audioFolderExists = audioDirectory.exists()

                val dialogueRecycler: RecyclerView = findViewById(R.id.dailogesrecycler)
                // Nested scrolling is turned off on the list, which sits inside another scrolling
                // layout.
                dialogueRecycler.isNestedScrollingEnabled = false

                val downloadmore: TextView = findViewById(R.id.downmore)
                downloadmore.setOnClickListener(DownloadAudiosClickListener(this))
        } catch (ex: Exception) {
            // Exceptions from this block are discarded, so a missing view leaves the download-more
            // click unbound without crashing.
            ex.message
        }
        val close: ImageView = findViewById(R.id.backbtn)
        close.setOnClickListener(DialogueListBackListener(this))

    }

    /**
     * When the field is null, a fresh player is created only so isPlaying can be asked. It is not
     * playing, so the release below frees it. A playing player is stopped, released and nulled,
     * which makes the later release a no-op.
     */
    override fun onDestroy() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        mediaPlayer?.release()
        mediaPlayer = null
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(downloadCompleteReceiver)
        // Clears the highlight of the last tapped row. listAdapter is assumed set whenever
        // dialogues holds items, because ListLoader assigns both together.
        if (dialogues.isNotEmpty()) {
            dialogues[selectedPosition].selected = false
            listAdapter.notifyItemChanged(selectedPosition)
        }
        super.onDestroy()
    }

    /**
     * Playback stops when the activity leaves the foreground. A player that is not playing,
     * including one created just here, is kept rather than released.
     */
    override fun onPause() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        if (mediaPlayer!!.isPlaying) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (dialogues.isNotEmpty()) {
            dialogues[selectedPosition].selected = false
            listAdapter.notifyItemChanged(selectedPosition)
        }
        super.onPause()
        // Pairs with the registration in onResume, so the callback is only active while the
        // activity is in the foreground.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Refreshes the heart count, listLength and the audio folder state on every resume. A pending
     * reward queues the next seven audio files here.
     */
    override fun onResume() {

        super.onResume()

        Log.i("Awarded", " onResume ")

        try {
            // Any failure to register the callback is discarded, and the screen works without it.
            connectivityManager!!.registerNetworkCallback(networkRequest!!, networkCallback)
        } catch (ex: Exception) {

        }

        if (!billingPrefs.getBoolean("isOneSubscribed", false)) {
            findViewById<TextView>(R.id.hearts).text =
                sharePreferences.getAvailHearts().toString()
        } else {
            findViewById<TextView>(R.id.hearts).text = getString(R.string.infinity_sumbol_text)
        }

        // The stored length replaces the in-memory one, so a batch only counts once the receiver
        // has saved it.
        listLength = sharePreferences.getListLength()

        val downloadsFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val specificFolder = File("$downloadsFolder/Pic Talk Audios")
        audioDirectory = specificFolder

        audioFolderExists = audioDirectory.exists()

        // Offline, the download-more view is always hidden. Online, it uses the same folder and
        // seven-remaining rule as the download receiver.
        if (isNetworkConnected()) {
            if (audioFolderExists && listLength <= sharePreferences.totalListLength - 7) {
                findViewById<TextView>(R.id.downmore).visibility = View.VISIBLE
                Log.i("dayFind", " VISIBLE ")
            } else {
                findViewById<TextView>(R.id.downmore).visibility = View.GONE
                Log.i("dayFind", " GONE ")
            }
        } else {
            findViewById<TextView>(R.id.downmore).visibility = View.GONE
        }

        if (!billingPrefs.getBoolean("isOneSubscribed", false)) {
            // A rewarded ad sets rewardClaimed, so the batch download happens on the first resume
            // after the ad closes.
            if (RewardAdHolder.rewardClaimed) {
                progressDialog = ProgressDialog(this)
                progressDialog!!.setMessage("Downloading Audios...")
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.max = 100
                progressDialog!!.show()

                // For example, with listLength 14 it becomes 21 and indices 14 to 20 are queued.
                // audioUrls and dialogueNames must hold at least the new listLength entries, or
                // the loop throws IndexOutOfBoundsException.
                listLength += 7
                for (index in listLength - 7..<listLength) {
                    downloadAudio(audioUrls[index], dialogueNames[index])
                }
                // Reset after queueing, so later resumes do not queue the same batch again.
                RewardAdHolder.rewardClaimed = false
            }

        }
    }

    /**
     * Queues one mp3 to Downloads under the audio subfolder, named after the dialogue, with a
     * visible notification and metered and roaming networks allowed. Each call overwrites
     * downloadId, so only the last call of a batch is tracked.
     */
    fun downloadAudio(url: String, name: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "/Pic Talk Audios/" + name + ".mp3"
            ).setTitle(name).setDescription("Downloading").setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        downloadId = downloadManager.enqueue(request)
    }


    /**
     * Creates the audio folder if needed, then shows a consent dialog for a batch download. mkdir
     * creates only the last path level, so it relies on the public Downloads directory existing.
     * The dialog's buttons are wired to listeners that receive the dialog, which is null if
     * creation failed.
     */
    fun showDownloadConsent() {
        if (!audioDirectory.exists()) {
            audioDirectory.mkdir()
        }

        var popupDialog: Dialog? = null
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.kh_downloaddialog_consent, null)
        alertDialogBuilder.setView(dialogView)

        val actionTextView: TextView = dialogView.findViewById(R.id.actiontext)
        val heartImageView: ImageView = dialogView.findViewById(R.id.hertimg)
        val descriptionTextView: TextView = dialogView.findViewById(R.id.zeroline)
        val downloadButton: Button = dialogView.findViewById(R.id.download_dialogue)
        val cancelButton: Button = dialogView.findViewById(R.id.close)
        val closeImageView: ImageView = dialogView.findViewById(R.id.actionclose)

        try {
            popupDialog = alertDialogBuilder.create()
            if (popupDialog.window != null) {
                popupDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A dialog that was just created is not showing yet, so this branch shows it. popupDialog
        // is null only if create threw, and then nothing is shown.
        if (popupDialog != null && popupDialog.isShowing) {
            popupDialog.dismiss()
        } else if (popupDialog != null) {
            popupDialog.show()
        }

        cancelButton.setOnClickListener(DownloadConsentCancelListener(popupDialog))
        closeImageView.setOnClickListener(DownloadConsentCloseListener(popupDialog))
        downloadButton.setOnClickListener(DownloadClickListener(this, popupDialog))
    }

    /**
     * A non-cancellable alert. OK goes to SettingsOpenListener and Cancel goes to the shared
     * DismissDialogListener.INSTANCE. onRequestPermissionsResult shows it when audio access is
     * denied.
     */
    fun showPermissionDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Permission Required")
        alertDialogBuilder.setMessage("Need Audio access in order to play audio, go to app settings and accept permissions first.")
        alertDialogBuilder.setPositiveButton("OK", SettingsOpenListener(this))
        alertDialogBuilder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setIcon(R.drawable.kh_red_err)
        alertDialogBuilder.show()
    }

    /**
     * Shows the rewarded-ad offer. status 0 shows the heart without the action text, 1 shows both,
     * and any other value hides the heart but keeps its space (INVISIBLE, not GONE) and shows a
     * different message. The same status is handed to RewardDialogWatchListener. Every call in
     * this class passes 1.
     */
    fun showRewardDialog(status: Int) {
        var popupDialog: Dialog? = null
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.kh_showreward_consent, null)
        alertDialogBuilder.setView(dialogView)

        val actionTextView: TextView = dialogView.findViewById(R.id.actiontext)
        val heartImageView: ImageView = dialogView.findViewById(R.id.hertimg)
        val descriptionTextView: TextView = dialogView.findViewById(R.id.zeroline)
        val watchVideoButton: Button = dialogView.findViewById(R.id.watchad)
        val cancelButton: Button = dialogView.findViewById(R.id.close)
        val closeImageView: ImageView = dialogView.findViewById(R.id.actionclose)

        // Cases 0 and 1 share one message and differ only in whether the action text is shown.
        when (status) {
            0 -> {
                actionTextView.visibility = View.GONE
                heartImageView.visibility = View.VISIBLE
                descriptionTextView.text =
                    "  Watch video Ad to apply AI effects \n  on your face image, and get one more \n  video free in reward.   "
            }

            1 -> {
                actionTextView.visibility = View.VISIBLE
                heartImageView.visibility = View.VISIBLE
                descriptionTextView.text =
                    "  Watch video Ad to apply AI effects \n  on your face image, and get one more \n  video free in reward.   "
            }

            else -> {
                actionTextView.visibility = View.GONE
                heartImageView.visibility = View.INVISIBLE
                descriptionTextView.text =
                    "Watch video Ad to get more interesting \n          dialogues in reward."
            }
        }
        try {
            popupDialog = alertDialogBuilder.create()
            if (popupDialog.window != null) {
                popupDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A dialog that was just created is not yet showing, so this branch shows it. If creation
        // threw, nothing is shown.
        if (popupDialog != null && popupDialog.isShowing) {
            popupDialog.dismiss()
        } else if (popupDialog != null) {
            popupDialog.show()
        }

        cancelButton.setOnClickListener(DismissDialogClickListener(popupDialog))
        closeImageView.setOnClickListener(RewardDialogCloseListener(popupDialog))
        watchVideoButton.setOnClickListener(
            RewardDialogWatchListener(
                this, status, popupDialog
            )
        )
    }

    /**
     * Same consent layout as showDownloadConsent, but for one missing file. The download listener
     * receives this entry's url and name, so only that mp3 is fetched.
     */
    fun showDownloadConsentForAudio(url: String, name: String) {
        var popupDialog: Dialog? = null
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.kh_downloaddialog_consent, null)
        alertDialogBuilder.setView(dialogView)

        val actionTextView: TextView = dialogView.findViewById(R.id.actiontext)
        val heartImageView: ImageView = dialogView.findViewById(R.id.hertimg)
        val descriptionTextView: TextView = dialogView.findViewById(R.id.zeroline)
        val downloadButton: Button = dialogView.findViewById(R.id.download_dialogue)
        val cancelButton: Button = dialogView.findViewById(R.id.close)
        val closeImageView: ImageView = dialogView.findViewById(R.id.actionclose)

        try {
            popupDialog = alertDialogBuilder.create()
            if (popupDialog.window != null) {
                popupDialog.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (popupDialog != null && popupDialog.isShowing) {
            popupDialog.dismiss()
        } else if (popupDialog != null) {
            popupDialog.show()
        }

        cancelButton.setOnClickListener(AudioConsentCancelListener(popupDialog))
        closeImageView.setOnClickListener(AudioConsentCloseListener(popupDialog))
        downloadButton.setOnClickListener(
            DownloadAudioClickListener(
                this, url, name, popupDialog
            )
        )
    }

    /**
     * Handles every row tap. A tap on the play view previews or downloads audio, and any other tap
     * starts loading the dialogue in KLoadingAct. Offline, the method only shows a toast. An empty
     * name list returns without feedback.
     */
    @SuppressLint("SetTextI18n")
    override fun onPlayAction(
        view: View?,
        position: Int,
        dialogesList: ArrayList<Option>,
        isHeart: Boolean,
        audioExists: Boolean
    ) {
        if (isNetworkConnected()) {
            if (dialogueNames.isEmpty()) {
                return
            }

            // On a non-play tap, the previous row's highlight is cleared before selectedPosition
            // moves to the new row.
            if (view!!.id != R.id.play) {
                dialogesList[selectedPosition].selected = false
                listAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            // Adopts the adapter's list, so later highlight changes in lifecycle methods act on
            // the list shown.
            dialogues = dialogesList

            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            if (view.id == R.id.play) {
                // On API 33 and newer, audio playback needs READ_MEDIA_AUDIO. The request uses
                // code 123 and the tap is dropped, so the user must tap again once access is
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_MEDIA_AUDIO),
                            123
                        )
                        return
                    }
                }

                playBtn = view

                // audioExists comes from the adapter. When it is false, the batch download consent
                // is shown instead of playing.
                if (audioExists) {

                    // The entry counts as downloaded only if its own mp3 exists in audioDirectory.
                    if (File(
                            "$audioDirectory/" + dialogueNames[position] + ".mp3"
                        ).exists()
                    ) {

                        // Shifting the indices lets the branch below clear the highlight of the
                        // row that was playing, not the row just tapped.
                        previousIndex = currentIndex
                        currentIndex = position

                        // A tap while audio plays always stops the current clip. Only when isHeart
                        // is true does it then start the tapped row's clip with the switch
                        // listeners; otherwise the tap acts as stop.
                        if (mediaPlayer!!.isPlaying) {
                            dialogesList[previousIndex].selected = false
                            listAdapter.notifyItemChanged(previousIndex)
                            mediaPlayer!!.stop()
                            mediaPlayer!!.release()
                            mediaPlayer = null

                            if (!isHeart) {
                                return
                            } else {
                                mediaPlayer = MediaPlayer()
                                mediaPlayer?.setDataSource("$audioDirectory/" + dialogueNames[position] + ".mp3")
                                mediaPlayer?.prepareAsync()
                                // API 33+ and older devices use separate listener instances
                                mediaPlayer?.setOnPreparedListener(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        DialoguePreparedListener(
                                            dialogesList, position, this
                                        )
                                    } else {
                                        DialogueAudioPreparedListener(
                                            dialogesList, position, this
                                        )
                                    }
                                )
                                mediaPlayer?.setOnCompletionListener(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        DialogueSwitchCompletionListener(
                                            dialogesList, position, this
                                        )
                                    } else {
                                        AudioSwitchCompletionListener(
                                            dialogesList, position, this
                                        )
                                    }
                                )
                            }

                        } else {
                            // When nothing is playing, any idle player is released and a new one
                            // is prepared asynchronously. The start happens in the prepared
                            // listener, and any setup error is only printed.
                            try {
                                mediaPlayer?.release()
                                mediaPlayer = MediaPlayer()
                                mediaPlayer?.setDataSource("$audioDirectory/" + dialogueNames[position] + ".mp3")
                                mediaPlayer?.prepareAsync()
                                mediaPlayer?.setOnPreparedListener(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        DialogueStartPreparedListener(
                                            dialogesList, position, this
                                        )
                                    } else {
                                        DialogueAudioStartListener(
                                            dialogesList, position, this
                                        )
                                    }
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            mediaPlayer?.setOnCompletionListener(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    DialogueCompletionListener(
                                        dialogesList, position, this
                                    )
                                } else {
                                    AudioCompletionListener(
                                        dialogesList, position, this
                                    )
                                }
                            )
                        }
                        return
                    } else {
                        // The row is marked as downloaded but its own file is missing, so the user
                        // is offered a download of just this entry. The folder is created first so
                        // the download has a destination.
                        if (!audioDirectory.exists()) {
                            audioDirectory.mkdir()
                        }
                        showDownloadConsentForAudio(audioUrls[position], dialogueNames[position])
                        return
                    }
                } else {
                    Log.i("dayFind", "onItemClick: SeeYoun = $listLength ")
                    showDownloadConsent()
                    return
                }
            } else {
                if (isNetworkConnected()) {
                    if (dialogueNames.isNotEmpty()) {
                        // An analytics event is logged with the dialogue's name and its one-based
                        // number, for example "dialoge no 3" for position 2.
                        logSelectContent("10", dialogueNames[position], "dialoge no ${position + 1}")
                    }

                    // After the free first click has been used, at least one heart opens
                    // KLoadingAct directly with this row's key, and a playing clip is stopped.
                    if (!sharePreferences.isFirstDialogClick()) {
                        if (sharePreferences.getAvailHearts() >= 1) {
                            startActivity(
                                Intent(this, KLoadingAct::class.java).putExtra(
                                    "dailog", dialogueKeys[position]
                                )
                            )
                            if (mediaPlayer!!.isPlaying) {
                                dialogesList[position].selected = false
                                listAdapter.notifyItemRangeChanged(position, 1)
                                mediaPlayer!!.stop()
                                mediaPlayer!!.release()
                                mediaPlayer = null
                            }
                            return
                        }

                        // With no hearts, this branch and the one below differ only in stopping a
                        // playing clip first. Both then offer a rewarded ad, show an interstitial
                        // or request one.
                        if (mediaPlayer!!.isPlaying) {
                            dialogesList[position].selected = false
                            listAdapter.notifyItemRangeChanged(position, 1)
                            mediaPlayer!!.stop()
                            mediaPlayer!!.release()
                            mediaPlayer = null

                            if (!billingPrefs.getBoolean("isOneSubscribed", false)) {
                                if (RewardAdHolder.rewardedAd != null) {
                                    showRewardDialog(1)
                                    return
                                } else {
                                    val dialog = dialogueKeys[selectedPosition].toString()
                                    // When an interstitial is shown, KLoadingAct is opened by
                                    // InterstitialDismissCallback with the selected key, not here.
                                    // If the activity is finishing, the code falls through to the
                                    // direct launch below.
                                    if (InterstitialAdHolder.interstitialAd != null) {
                                        // the loading screen is opened by the ad callback once the ad is shown
                                        if (!isFinishing) {
                                            InterstitialAdHolder.interstitialAd?.show(this)
                                            InterstitialAdHolder.interstitialAd?.setFullScreenContentCallback(
                                                InterstitialDismissCallback(this,
                                                    KLoadingAct::class.java,
                                                    dialog)
                                            )
                                            return
                                        }
                                    } else {
                                        // When no ad is loaded, one is requested for later use and
                                        // the code falls through to open KLoadingAct with showAd
                                        // false. For example, with 0 hearts, no subscription and
                                        // no ads loaded, the load is requested and KLoadingAct
                                        // opens at once.
                                        try {
                                            val adRequest = AdRequest.Builder().build()

                                            InterstitialAd.load(this,
                                                resources.getString(R.string.bidding_interstitial_full_screen),
                                                adRequest,
                                                InterstitialLoadCallback())
                                        } catch (error: Resources.NotFoundException) {
                                            error.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Subscribed users skip this block and also reach the direct launch
                            // below.
                            if (!billingPrefs.getBoolean("isOneSubscribed", false)) {
                                if (RewardAdHolder.rewardedAd != null) {
                                    showRewardDialog(1)
                                    return
                                } else {
                                    val dialog = dialogueKeys[selectedPosition].toString()
                                    if (InterstitialAdHolder.interstitialAd != null) {
                                        if (!isFinishing) {
                                            InterstitialAdHolder.interstitialAd?.show(this)
                                            InterstitialAdHolder.interstitialAd?.setFullScreenContentCallback(
                                                InterstitialDismissCallback(this,
                                                    KLoadingAct::class.java,
                                                    dialog)
                                            )
                                            return
                                        }
                                    } else {
                                        try {
                                            val adRequest = AdRequest.Builder().build()

                                            InterstitialAd.load(this,
                                                resources.getString(R.string.bidding_interstitial_full_screen),
                                                adRequest,
                                                InterstitialLoadCallback())
                                        } catch (error: Resources.NotFoundException) {
                                            error.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The free first click is used up here.
                        sharePreferences.setFirstDialogClick(false)
                        if (mediaPlayer!!.isPlaying) {
                            dialogesList[position].selected = false
                            listAdapter.notifyItemRangeChanged(position, 1)
                            mediaPlayer!!.stop()
                            mediaPlayer!!.release()
                            mediaPlayer = null
                        }
                    }

                    // Reached after the first free click, after an interstitial load request, or
                    // for subscribed users without hearts. selectedPosition equals position here,
                    // so this opens the tapped row's dialogue.
                    startActivity(
                        (Intent(
                            this@KDialogueListAct, KLoadingAct::class.java
                        ).putExtra("dailog", dialogueKeys[selectedPosition].toString()))
                            .putExtra("showAd", false)
                    )
                } else {
                    Toast.makeText(this@KDialogueListAct, "No Internet Connection:(", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
            }
        } else {
            Toast.makeText(this@KDialogueListAct, "No Internet Connection:(", Toast.LENGTH_SHORT)
                .show()
        }
    }


    /**
     * Ignores the request code and the grant results. When Android reports that a rationale is due
     * for READ_MEDIA_AUDIO, meaning the user denied it without choosing not to be asked again, the
     * settings dialog is shown. Exceptions are discarded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                Log.i("seePercent", "onRequestPermissionsResult: Out 333 ")
                showPermissionDialog()
            }
        } catch (Error: Exception) {
        }
    }


    /**
     * Rebuilds the dialogue rows. It shows the loading dialog, runs FillDialogueListCoroutine on
     * the IO dispatcher with this loader, and back on the main thread installs a new MemeAdapter
     * over dialogueList. The activity field keeps a strong reference taken from the weak one when
     * the loader is created.
     */
    class ListLoader(context: KDialogueListAct) : CoroutineScope {
        var job: Job = Job()
        @JvmField var dialogueList = ArrayList<Option>()
        val activityRef: WeakReference<KDialogueListAct>
        @JvmField val activity: KDialogueListAct

        init {
            activityRef = WeakReference(context)
            activity = activityRef.get()!!
        }

        /**
         * Coroutines launched from this scope run on the main thread and are children of the
         * current job.
         */
        override val coroutineContext: CoroutineContext
            get() {
                return Dispatchers.Main.plus(job)
            }

        /**
         * The launched job replaces job, so later coroutine contexts use it as their parent. Every
         * UI step swallows its exceptions.
         */
        fun execute() {
            job = launch {
                try {
                    if (!activity.progressLoadingData.isShowing) {
                        activity.progressLoadingData.show()
                    }
                } catch (error: Exception) {
                }
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, FillDialogueListCoroutine(this@ListLoader, null) as suspend CoroutineScope.() -> Any?)
                try {
                    // An empty result changes nothing: the old adapter stays in place and the
                    // loading dialog keeps showing.
                    if (dialogueList.isNotEmpty()) {
                        if (activity.audioFolderExists && activity.listLength <= activity.sharePreferences.totalListLength - 7) {
                            activity.findViewById<TextView>(R.id.downmore).visibility = View.VISIBLE
                            Log.i("Awarded", "download complete VISIBLE ")
                        } else {
                            activity.findViewById<TextView>(R.id.downmore).visibility = View.GONE
                            Log.i("Awarded", "download not  complete VISIBLE ")
                        }
                        if (activity.progressLoadingData.isShowing) {
                            activity.progressLoadingData.dismiss()
                        }
                        // dialogues is assigned before listAdapter, which the lifecycle methods
                        // rely on when they check dialogues before touching the adapter.
                        activity.dialogues = dialogueList
                        val adapter =
                            MemeAdapter(dialogueList, activity, activity)
                        activity.findViewById<RecyclerView>(R.id.dailogesrecycler).adapter = adapter
                        activity.listAdapter = adapter
                        // The layout manager is set after the adapter, and each reload replaces
                        // both.
                        activity.findViewById<RecyclerView>(R.id.dailogesrecycler).layoutManager =
                            LinearLayoutManager(activity)
                    }
                } catch (error: Exception) {
                }
            }
        }
    }

    /**
     * Only logs when a network becomes available, changes capabilities or is lost. It changes no
     * activity state.
     */
    class NetworkCallbackListener : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.i("dayFind", "tick tock 111111111 = onAvailable ")
        }

        override fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            Log.i("dayFind", "tick tock 111111111 = onCapabilitiesChanged ")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.i("dayFind", "tick tock 111111111 = onLost ")
        }
    }
}
