/*
 * Shows the downloaded videos in a three-column grid, lets the user pick some for deletion, and
 * opens a video when tapped outside selection mode. onCreate starts SetListCoroutine, which clears
 * videosList, runs VideoQueryCoroutine on the IO dispatcher, then builds a VideoAdapter over the
 * filled list and saves the count to preferences. A sticky ToggleItem event with selected set to
 * true cancels the running load and starts a new one. Selection state is kept in each item's
 * selected flag, in selectedVideos and in the shared selectionMode flag. deleteVideo deletes
 * through the content resolver and, on Q or later, can fall back to a system request that the user
 * must confirm.
 */
package com.evrozo.faceaianimator.pictalk.sbActivities

import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.database.ContentObserver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R

import app.adapter.VideoAdapter
import app.gallery.model.ToggleItem
import app.gallery.model.VideoFile

import app.ui.listeners2.ClearSelectionClickListener
import app.ui.listeners2.DeletePhotoResultCallback
import app.ui.listeners2.DownloadsActionListener
import app.ui.listeners2.DownloadsObserver
import app.ui.listeners2.FinishClickListener
import app.ui.listeners2.ScanCompletedListener
import app.ui.listeners2.SelectAllClickListener
import app.ui.listeners2.StoragePermissionCallback
import app.ui.listeners2.VideoQueryCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KDownlaodsAct : KBaseAct(), VideoAdapter.VideoListener {
    /**
     * Assigned only when a load finishes, so reading it earlier, for example from a click in
     * selection mode, throws UninitializedPropertyAccessException.
     */
    lateinit var videoAdapter: VideoAdapter

    lateinit var contentObserver: ContentObserver
    /**
     * Replaced in onCreate and cleared at the start of each load. The adapter is built over this
     * same list object.
     */
    @JvmField var videosList = ArrayList<VideoFile>()
    @JvmField var selectedVideos = ArrayList<VideoFile>()
    var ready = false
    /**
     * Set to true only after a direct delete succeeds, and onResume only resets it.
     */
    @JvmField var deleted = false
    @JvmField var currentPath= ""
    /**
     * Holds the position of the last long press or click, whatever the mode.
     */
    @JvmField var selectedPosition = 0
    lateinit var setListCoroutine: SetListCoroutine
    lateinit var selectionCoroutine: SelectionCoroutine
    /**
     * Assigned in onCreate because an activity-result launcher must be registered before the
     * activity is started.
     */
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    @JvmField var pendingUri: Uri?= null
    @JvmField var busy=false
    @JvmField var writePermission = false

    fun findViewCached(id: Int): View = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kh_act_downloads)
        Log.i("LifeCycle", "onCreate")
        EventBus.getDefault().register(this)
        videosList= ArrayList()
        selectionCoroutine= SelectionCoroutine(this)
        setListCoroutine= SetListCoroutine(this)
        setListCoroutine.execute()
        findViewById<ImageView>(R.id.leaveit).setOnClickListener(ClearSelectionClickListener(this))
        findViewById<ImageView>(R.id.del).setOnClickListener(DownloadsActionListener(this))
        findViewById<CheckBox>(R.id.selectAll).setOnClickListener(SelectAllClickListener(this))
        registerForActivityResult(RequestMultiplePermissions() ,StoragePermissionCallback(this))
        contentObserver = DownloadsObserver(this)
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // notifyForDescendants is true, so changes to single video rows under the collection also
        // reach the observer.
        contentResolver.registerContentObserver(uri, true, contentObserver)
        intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult(), DeletePhotoResultCallback(this))
        findViewById<ImageView>(R.id.dback).setOnClickListener(FinishClickListener(this))
        findViewById<RecyclerView>(R.id.vidrecycler).setNestedScrollingEnabled(false)
        // videosize comes from the last load that finished, so the label shows the old result
        // until the new query ends. For example, if the last load found 4 videos, the label stays
        // hidden (8 is GONE, 0 is VISIBLE).
        if (sharePreferences.pref.getInt("videosize", 0) > 0) {
            sharePreferences.setVidAvail(true)
            findViewById<TextView>(R.id.nodownloads).setVisibility(8)
        } else {
            sharePreferences.setVidAvail(false)
            findViewById<TextView>(R.id.nodownloads).setVisibility(0)
        }
    }
    fun deleteVideo(uri: Uri) {
        var intentSender: IntentSender? = null
        try {
            // Succeeds directly for rows the app may delete. Otherwise a SecurityException leads
            // to the branch below.
            contentResolver.delete(uri, null, null)
            Toast.makeText(this@KDownlaodsAct, "Deleted successfully", Toast.LENGTH_SHORT).show()
            deleted=true
        } catch (securityException: SecurityException) {
            val recoverableSecurityException: RecoverableSecurityException?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.i("Uri", "coming in")
                // On R and later the system builds a confirmation request for this one uri,
                // whatever kind of SecurityException was thrown.
                intentSender =
                    MediaStore.createDeleteRequest(contentResolver, listOf(uri))
                        .intentSender
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q only a RecoverableSecurityException carries a user action. A plain
                // SecurityException leaves the sender null.
                recoverableSecurityException =
                    securityException as? RecoverableSecurityException
                intentSender =
                    recoverableSecurityException?.userAction?.actionIntent?.intentSender
            }
            // With no sender, as below Q, the failed delete is silent. Otherwise the outcome goes
            // to DeletePhotoResultCallback.
            intentSender?.let { sender ->
                intentSenderLauncher.launch(IntentSenderRequest.Builder(sender).build(), null)
            }
        }
    }
    /**
     * A Main-thread scope whose context is whatever job currently holds. The activity is read
     * once, at construction, so it must be built with a live activity.
     */
    class SetListCoroutine(@JvmField val context: KDownlaodsAct) : CoroutineScope {
        var job: Job = Job()
        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
        private val activityRef: WeakReference<KDownlaodsAct> =
            WeakReference(context)
        @JvmField val activity: KDownlaodsAct = activityRef.get()!!

        fun execute() {
            // Replacing job with the launched child means a later job.cancel() or isActive check
            // targets this load, not the original parent Job.
            job = launch {
                // Any exception from these view steps is swallowed, so the query still runs.
                try{
                    activity.videosList.clear()
                    // The grid lets go of the list while it is filled off the main thread.
                    activity.findViewById<RecyclerView>(R.id.vidrecycler).adapter = null
                    activity.findViewById<ProgressBar>(R.id.videosProgress).visibility= View.VISIBLE
                    Log.i("BackgroundThread", "onPreExecute")
                }catch (e : Exception){}

                // loads the downloaded videos off the main thread
                withContext(Dispatchers.IO) { VideoQueryCoroutine(this@SetListCoroutine, null).invoke(this, null) }
                // Runs back on Main after the IO step. If the job was cancelled during
                // withContext, resuming throws CancellationException and none of the following UI
                // or preference steps run.
                activity.findViewById<ProgressBar>(R.id.videosProgress).visibility= View.GONE
                val videosAdapter = VideoAdapter(activity.videosList, activity, activity)
                activity.findViewById<RecyclerView>(R.id.vidrecycler).adapter = videosAdapter
                activity.videoAdapter = videosAdapter
                activity.findViewById<RecyclerView>(R.id.vidrecycler).layoutManager = GridLayoutManager(activity, 3)
                activity.findViewById<RecyclerView>(R.id.vidrecycler).setHasFixedSize(true)
                // The saved count is what the next onCreate uses for the empty-state label. For
                // example, after a load that finds 0 videos, videosize becomes 0 and the label is
                // shown at once next time.
                val size = activity.videosList.size
                activity.sharePreferences.editor.putInt("videosize", size)
                activity.sharePreferences.editor.apply()
                // The empty-state label follows every load, so it is right again after a delete or
                // a new download.
                    if (activity.videosList.size > 0) {
                        activity.sharePreferences.setVidAvail(true)
                        if (activity.videosList.size > 0) {
                            activity.findViewById<TextView>(R.id.nodownloads).setVisibility(View.GONE)
                        } else {
                            activity.findViewById<TextView>(R.id.nodownloads).setVisibility(View.VISIBLE)
                        }
                    } else {
                        activity.sharePreferences.setVidAvail(false)
                        activity.findViewById<TextView>(R.id.nodownloads).setVisibility(View.VISIBLE)
                    }
                // The flag is turned off after the first load that finishes and is never set back
                // to true here.
                if (activity.sharePreferences.pref.getBoolean("is_firsttime_entered", true)) {
                    activity.sharePreferences.editor.putBoolean("is_firsttime_entered", false)
                    activity.sharePreferences.editor.apply()
                }
            }
        }


    }
    /**
     * Sticky, so an event posted before registration is still delivered, on the main thread, once
     * register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(downloadDoneEvent: ToggleItem) {
        // selected works as a one-shot flag. It is cleared at the end, so redelivering the same
        // sticky object does not reload again.
        if (downloadDoneEvent.selected == true) {
            val del = File(downloadDoneEvent.name)
            // A new loader replaces the old one, which is cancelled first.
            setListCoroutine.job.cancel()
            setListCoroutine= SetListCoroutine(this)
            setListCoroutine.execute()
            // The scan runs only if a file exists at the event's path. Its completion goes to
            // ScanCompletedListener.INSTANCE.
            if (del.exists()) {
                MediaScannerConnection.scanFile(this, arrayOf(downloadDoneEvent.name), null, ScanCompletedListener.INSTANCE)
            }
            downloadDoneEvent.selected=false
        }
    }
    /**
     * Holds a Main-thread job that nothing shown here launches into. onDestroy cancels it if it is
     * active.
     */
    class SelectionCoroutine(context: KDownlaodsAct) : CoroutineScope {
        @JvmField var job: Job = Job()
        override val coroutineContext: CoroutineContext
            get() = job + Dispatchers.Main
        private val activityRef: WeakReference<KDownlaodsAct> =
            WeakReference(context)
        @JvmField val activity: KDownlaodsAct = activityRef.get()!!

    }
    /**
     * Unlike a click, a long press in selection mode also shows the clear, delete and select-all
     * controls before toggling the item.
     */
    override fun onVideoLongPressed(position: Int, videosList: ArrayList<VideoFile>, isSelected: Boolean) {
        Log.i("LongPresseed", "onBindViewHolder: long pressed in act")
        selectedPosition=position
        if (selectionMode) {
            findViewById<ImageView>(R.id.leaveit).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            findViewById<CheckBox>(R.id.selectAll).setVisibility(View.VISIBLE)
            if (isSelected) {
                videosList[position].selected = true
                selectedVideos.add(videosList[position])
                videoAdapter.notifyItemChanged(position)
                // The select-all box is checked only when the counts match. For example, 3
                // selected out of 3 videos checks it, while 2 out of 3 does not.
                if (selectedVideos.size == videosList.size) {
                    findViewById<CheckBox>(R.id.selectAll).setChecked(true)
                }
            } else {
                videosList[position].selected = false
                // Removes the first entry that is equal to this VideoFile.
                selectedVideos.remove(videosList[position])
                videoAdapter.notifyItemChanged(position)
                findViewById<CheckBox>(R.id.selectAll).setChecked(false)
            }
            // INVISIBLE keeps the icon's layout space while nothing is selected.
            if (selectedVideos.size < 1) {
                findViewById<ImageView>(R.id.del).setVisibility(View.INVISIBLE)
            } else {
                findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Toggles the item the same way as a long press, but does not show the controls. Outside
     * selection mode it opens KShowFResultAct with the item's path as the "from" extra.
     */
    override fun onVideoClicked(position: Int, videosList: ArrayList<VideoFile>, isSelected: Boolean) {
        Log.i("LongPresseed", "onBindViewHolder: single click pressed in act")
        selectedPosition=position
        if (selectionMode) {
            if (isSelected) {
                videosList[position].selected = true
                selectedVideos.add(videosList[position])
                videoAdapter.notifyItemChanged(position)
                if (selectedVideos.size == videosList.size) {
                    findViewById<CheckBox>(R.id.selectAll).setChecked(true)
                }
            } else {
                videosList[position].selected = false
                selectedVideos.remove(videosList[position])
                videoAdapter.notifyItemChanged(position)
                findViewById<CheckBox>(R.id.selectAll).setChecked(false)
            }
            if (selectedVideos.size < 1) {
                findViewById<ImageView>(R.id.del).setVisibility(View.INVISIBLE)
            } else {
                findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            }
        } else {
            startActivity(Intent(this@KDownlaodsAct,KShowFResultAct::class.java).putExtra("from", videosList[position].path))
        }
    }
    override fun onPause() {
        Log.i("LifeCycle", "onPause")
        // If the activity pauses during a load, the list has just been cleared, so availability is
        // saved as false.
        sharePreferences.setVidAvail(videosList.size > 0)
        super.onPause()
    }
    /**
     * Unregisters from EventBus first, so no event can start a new load. Then it cancels any
     * running jobs and drops the media-store observer.
     */
    override fun onDestroy() {
        Log.i("LifeCycle", "onDestroy")
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isActive reads the scope's current job. After execute, that is the launched load, so
        // this is true only while the load is still running.
        if (setListCoroutine.isActive) {
            setListCoroutine.job.cancel()
        }
        if (selectionCoroutine.isActive) {
            selectionCoroutine.job.cancel()
        }
        contentResolver.unregisterContentObserver(contentObserver)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        Log.i("LifeCycle", "onResume")
        // Only clears the flag. Nothing is reloaded here.
        if(deleted){
            deleted=false
        }
    }
    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of this activity and
         * outlasts any single one of them.
         */
        @JvmField var selectionMode = false
    }
}
