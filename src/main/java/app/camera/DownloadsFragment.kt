/*
 * Shows the videos the media store lists under a "Pic Talk" folder of Downloads as a three-column
 * grid and lets the user select and delete them. SetListCoroutine queries the media store on the
 * IO dispatcher and fills the fragment's shared `videos` list. Back on the main thread it builds a
 * fresh VideoAdapter and switches the progress bar and the empty-list text. A load starts when the
 * view is created and again for each sticky ToggleItem event whose selected flag is true. The
 * adapter's taps come back through the VideoListener methods, which keep `selectedVideos` in step
 * with each item's selected flag while KDownlaodsAct.selectionMode is on. deleteUris deletes
 * through the content resolver and falls back to a system confirmation when the app is refused.
 */
package app.camera

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.ContentObserver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoAdapter
import app.databinding.DownloadsListBinding
import app.gallery.model.ToggleItem
import app.gallery.model.VideoFile
import app.network.PrefManager
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct
import com.evrozo.faceaianimator.pictalk.sbActivities.KShowFResultAct
import java.io.File
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onResume, onPause and onDestroy read lateinit fields that are only set in onViewCreated, so they
 * rely on the view having been created first.
 */
class DownloadsFragment : Fragment(R.layout.kh_frag_download), VideoAdapter.VideoListener {


    /**
     * Set by both click callbacks to the tapped position.
     */
    @JvmField var selectedPosition = DEFAULT_INDEX
    /**
     * Set to true by deleteUris once every delete call has returned, and cleared again in
     * onResume.
     */
    @JvmField var hasDeleted: Boolean = false
    lateinit var videoAdapter: VideoAdapter
    lateinit var videoPrefs: PrefManager
    @JvmField var canReadVideos: Boolean = false
    lateinit var setListCoroutine: SetListCoroutine
    /**
     * Shared with SetListCoroutine, which clears and refills it, and given to each new
     * VideoAdapter as its backing list; its size decides the empty text and setVidAvail.
     */
    @JvmField var videos: ArrayList<VideoFile> = ArrayList()
    /**
     * Kept in step by the click callbacks; remove drops the first element equal to the tapped item
     * by VideoFile's equals.
     */
    @JvmField var selectedVideos:ArrayList<VideoFile> = ArrayList()
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it only lives with the
     * view.
     */
    private lateinit var contentObserver: ContentObserver
    @JvmField var isPaused: Boolean = false
    lateinit var selectionCoroutine: SelectionCoroutine

    @JvmField var pendingUris: ArrayList<Uri> = ArrayList()

    lateinit var billingPrefs: SharedPreferences
    @JvmField var deletedFilePath: String = ""

    /**
     * Non-null only between onViewCreated and onDestroyView; the `!!` uses in onViewCreated rely
     * on that.
     */
    private  var binding: DownloadsListBinding? = null

    /**
     * Registered in onViewCreated; deleteUris uses it to show the system confirmation, whose
     * result goes to DeleteVideoResultCallback.
     */
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Each call does a fresh findViewById, and requireView throws IllegalStateException while no
     * view exists.
     */
    fun findCachedViewById(id: Int): View = requireView().findViewById(id)

    /**
     * Deletes in list order; a SecurityException on any uri skips the rest of the loop and the
     * toast, and moves on to the confirmation path. Exceptions of other types are not caught here.
     * The empty-text check reads `videos` as it stands, since this method does not reload it.
     */
    fun deleteUris(list: List<Uri>) {
        try {
            for (uri in list) {
                activity?.contentResolver?.delete(uri, null, null)
            }
            // Reached only when no delete call threw.
            Toast.makeText(activity, "Deleted successfully", Toast.LENGTH_SHORT).show()
            hasDeleted = true
            if (videos.size > 0) {
                videoPrefs.setVidAvail(true)
                changeTab(videos.size)
                requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.GONE
                billingPrefs.getBoolean("isOneSubscribed", false)
            } else {
                videoPrefs.setVidAvail(false)
                requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.VISIBLE
            }
        } catch (securityException: SecurityException) {
            // Ask the user to confirm the deletion when the app may not delete the files itself
            val intentSender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.i("Uri", "coming in")
                // On R and later one request covers the whole list, so the user confirms every uri
                // at once. The `!!` throws if the fragment is no longer attached.
                MediaStore.createDeleteRequest(activity?.contentResolver!!, list).intentSender
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q only a RecoverableSecurityException carries a user action; a plain
                // SecurityException leaves the sender null.
                val recoverableSecurityException = securityException as? RecoverableSecurityException
                recoverableSecurityException?.userAction?.actionIntent?.intentSender
            } else {
                // Below Q there is no system request, so nothing is launched and no message is
                // shown.
                null
            }
            // With a null sender the method ends without any feedback.
            intentSender?.let { sender ->
                intentSenderLauncher.launch(IntentSenderRequest.Builder(sender).build(), null)
            }
        }
    }

    /**
     * isActive is the scope's own, read from coroutineContext, which holds the current `job`;
     * after execute that is the launched load, so a load still running is cancelled.
     * SelectionCoroutine's plain Job stays active until it is cancelled here.
     */
    override fun onDestroy() {
        if (setListCoroutine.isActive) {
            setListCoroutine.job.cancel()

        }
        if(selectionCoroutine.isActive){
            selectionCoroutine.job.cancel()

        }
        super.onDestroy()
    }

    /**
     * Unregisters the observer registered in onViewCreated and drops the binding so it does not
     * keep the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.contentResolver?.unregisterContentObserver(contentObserver)

        binding = null
    }

    private fun changeTab(size: Int) {


    }

    /**
     * Records whether the last known list is non-empty before the fragment pauses.
     */
    override fun onPause() {
        if (videos.size > 0) {
            videoPrefs.setVidAvail(true)
        } else {
            videoPrefs.setVidAvail(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.i("shouldBe", "onResume")
        if (hasDeleted) {
            hasDeleted = false
        }
        // The saved "videosize" count counts too. A running load has already cleared `videos`, so
        // if the last finished load found 4 videos, the count of 4 keeps the empty text hidden
        // until the new load ends.
        if (videoPrefs.pref.getInt("videosize", 0) > 0 || videos.size > 0) {
            videoPrefs.setVidAvail(true)
            changeTab(videos.size)
            requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.GONE
            billingPrefs.getBoolean("isOneSubscribed", false)
        } else {
            videoPrefs.setVidAvail(false)
            requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        // Registers for events only between onStart and onStop; sticky events posted while stopped
        // are handed over when it registers again.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Prefs and the coroutine scopes are set before the first load starts, because the load's
     * final step writes to videoPrefs and reads billingPrefs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DownloadsListBinding.bind(view)

        billingPrefs = requireActivity().getSharedPreferences("billingPref", Context.MODE_PRIVATE)
        videoPrefs = PrefManager(activity!!)
        // A fresh list, so no list held by an earlier adapter is shared with this view.
        videos = ArrayList()

        selectionCoroutine = SelectionCoroutine(this@DownloadsFragment)
        setListCoroutine = SetListCoroutine(this@DownloadsFragment)
        setListCoroutine.execute()


        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this))

        contentObserver = GalleryContentObserver(this@DownloadsFragment)
        // The true flag makes the observer hear changes to any descendant uri of the external
        // video collection as well.
        activity?.contentResolver?.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, contentObserver)
        binding!!.leaveit.setOnClickListener(ClearSelectionClickListener(this@DownloadsFragment))
        binding!!.del.setOnClickListener(DeleteClickListener(this@DownloadsFragment))
        binding!!.selectAll.setOnClickListener(FragmentSelectAllClickListener(this@DownloadsFragment))
        // Must be registered before any delete can run, since deleteUris reads this lateinit
        // launcher.
        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteVideoResultCallback(this@DownloadsFragment , binding!!))
        binding!!.list.setNestedScrollingEnabled(false)


    }

    /**
     * Sticky and on the main thread, so a ToggleItem posted earlier still arrives when the
     * fragment registers in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(downloadDoneEvent: ToggleItem) {

        // Only an event with selected == true acts. Setting it back to false below makes a
        // redelivery of the same sticky object on a later onStart do nothing.
        if (downloadDoneEvent.selected == true) {
            val name = downloadDoneEvent.name
            val file = File(name)
            // The running load is cancelled first so that only the newest one rebuilds the
            // adapter. A cancelled load's IO block does not check for cancellation and may still
            // run to its end.
            setListCoroutine.job.cancel()
            setListCoroutine = SetListCoroutine(this@DownloadsFragment)
            setListCoroutine.execute()


            // The file is handed to the media scanner only when it exists at that path.
            if (file.exists()) {
                MediaScannerConnection.scanFile(activity, arrayOf<String>(name), null, VideoScanListener(this))
            }


            downloadDoneEvent.selected = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A scope on the main dispatcher whose `job` is replaced by each execute. `activity` is read
     * from the WeakReference once, in the constructor, and kept as a strong field.
     */
    class SetListCoroutine : CoroutineScope {
        private lateinit var activityReference: WeakReference<DownloadsFragment>
        lateinit var activity: DownloadsFragment
        /**
         * Starts as a plain Job. execute swaps in the launched coroutine's job, which is a child
         * of that first one, so later cancels stop the load itself.
         */
        var job: Job

        constructor(context: DownloadsFragment) {
            job = Job()
            activityReference = WeakReference(context)
            activity = activityReference.get()!!
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        /**
         * Setup runs inside try, and any exception there, such as having no view, is ignored. The
         * steps after loading are not guarded and call requireView again.
         */
        fun execute() {
            job = launch {
                try {
                    activity.videos.clear()
                    // The grid lets go of the list while it is filled off the main thread.
                    activity.requireView().findViewById<RecyclerView>(R.id.vidrecycler).adapter = null
                    activity.requireView().findViewById<ProgressBar>(R.id.videosProgress).visibility = View.VISIBLE
                    Log.i("BackgroundThread", "onPreExecute")
                } catch (e: Exception) {
                }
                // The coroutine suspends on main while loadSavedVideos runs on the IO pool, then
                // resumes on main.
                val result = withContext(Dispatchers.IO) {
                    loadSavedVideos()
                    ""
                }
                activity.requireView().findViewById<ProgressBar>(R.id.videosProgress).visibility = View.GONE

                // Each load builds a new adapter bound to the same `videos` list.
                activity.videoAdapter = VideoAdapter(activity.videos, activity, activity.requireContext())
                activity.requireView().findViewById<RecyclerView>(R.id.vidrecycler).adapter = activity.videoAdapter
                // A GridLayoutManager with span count 3 gives three columns.
                activity.requireView().findViewById<RecyclerView>(R.id.vidrecycler).layoutManager = GridLayoutManager(activity.activity, 3)
                activity.requireView().findViewById<RecyclerView>(R.id.vidrecycler).setHasFixedSize(true)
                val size = activity.videos.size
                // Saves the count that onResume reads as "videosize".
                activity.videoPrefs.editor.putInt("videosize", size)
                activity.videoPrefs.editor.apply()

                // The same empty/non-empty branch used by deleteUris and onResume.
                if (activity.videos.size > 0) {
                    activity.videoPrefs.setVidAvail(true)

                    activity.changeTab(activity.videos.size)
                    activity.requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.GONE
                    activity.billingPrefs.getBoolean("isOneSubscribed", false)
                } else {
                    activity.videoPrefs.setVidAvail(false)
                    activity.requireView().findViewById<TextView>(R.id.nodownloads).visibility = View.VISIBLE
                }

            }
        }

        // Fills the fragment's list with the saved animation videos found in the media store
        fun loadSavedVideos() {
            // This is a substring for the LIKE filter: the folder the result screen downloads the
            // videos to. On Q and later it is built from the directory name, not from an absolute
            // path.
            var savedVideosFolder = ""
            // On Q and later the substring is "Download/Pic Talk", because DIRECTORY_DOWNLOADS is
            // "Download". Below Q it is the absolute public Downloads path followed by "/Pic
            // Talk/".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                savedVideosFolder =
                    "" + Environment.DIRECTORY_DOWNLOADS + "/Pic Talk"
            } else {
                savedVideosFolder =
                    "" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Pic Talk/"
            }

            // The `%` on both sides matches any DATA path that contains the substring, including
            // subfolders. Without the trailing slash, the Q form also matches a path such as
            // ".../Download/Pic Talk 2/x.mp4".
            val videofilters = MediaStore.Video.VideoColumns.DATA + " LIKE '%" + savedVideosFolder + "%'"
            // A null projection returns every column, and the rows come newest-modified first, so
            // the grid shows the newest video at the top. A detached fragment has no context,
            // which gives a null cursor.
            val cursor = activity.context?.contentResolver?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, videofilters,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )


            // With no cursor, `videos` stays as execute cleared it, so the grid shows no items.
            cursor ?: return
            // Each load clears and fills the list under its lock, so loads that overlap (the tab's own and
            // a download's) still list every video once.
            synchronized(activity.videos) {
                activity.videos.clear()
                try {
                    // The cursor starts before its first row, so moveToNext visits each row once.
                    while (!cursor!!.isAfterLast && cursor.moveToNext()) {

                        val path: String = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        Log.i("pathVideo", "doInBackground : $path")
                        // On Q and later, a column that is missing keeps its default. For example,
                        // with no DURATION column vidDuration stays "0" and becomes 0L.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.i("AndroidQ", "coming in")
                            val columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                            val id = cursor.getLong(columnIndex)
                            val titleColumn = MediaStore.Video.Media.TITLE
                            val titleIndex = cursor.getColumnIndex(titleColumn)
                            val durationColumn = MediaStore.Video.Media.DURATION
                            val durationIndex = cursor.getColumnIndex(durationColumn)
                            val sizeColumn = MediaStore.Video.Media.SIZE
                            val sizeIndex = cursor.getColumnIndex(sizeColumn)
                            var vidDuration = "0"
                            var vidTitle = "noTitle"
                            var vidSize = "0"
                            if (durationIndex != -1) {
                                vidDuration = cursor.getLong(durationIndex).toString()
                            }
                            if (titleIndex != -1) {
                                vidTitle = cursor.getString(titleIndex) ?: vidTitle
                            }
                            if (sizeIndex != -1) {
                                vidSize = cursor.getLong(sizeIndex).toString()
                            }
                            // The content uri is built from _ID; for an id of 42 it is
                            // EXTERNAL_CONTENT_URI followed by "/42".
                            activity.videos.add(
                                VideoFile(path, vidTitle, id, vidDuration.toLong(), vidSize.toLong(),
                                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString()))
                        } else {
                            // Below Q the title is the fixed "data" and duration and size are 0.
                            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                            activity.videos.add(
                                VideoFile(
                                    path,
                                    "data",
                                    id,
                                    0,
                                    0,
                                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString()
                                )
                            )
                        }
                    }
                    // An IllegalArgumentException, which getColumnIndexOrThrow throws for a column
                    // that does not exist, ends the loop silently and keeps the rows added so far.
                    cursor.close()
                } catch (illegalArgumentException: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Acts only in selection mode, where it first shows the clear, delete and select-all controls.
     * The adapter's isSelected decides whether the item is added or removed.
     */
    override fun onVideoLongPressed(position: Int, videosList: ArrayList<VideoFile>, isSelected: Boolean) {
        Log.i("LongPresseed", "onBindViewHolder: long pressed in act")
        selectedPosition = position
        if (KDownlaodsAct.selectionMode) {
            requireView().findViewById<ImageView>(R.id.leaveit).setVisibility(View.VISIBLE)
            requireView().findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            requireView().findViewById<CheckBox>(R.id.selectAll).setVisibility(View.VISIBLE)
            if (isSelected) {
                videosList[position].selected = true
                selectedVideos.add(

                    videosList[position]
                )
                videoAdapter.notifyItemChanged(position)
                // With 5 videos, selecting the 5th brings selectedVideos to 5, which equals the
                // list size and ticks select-all. Any deselect unticks it.
                if (selectedVideos.size == videosList.size) {
                    requireView().findViewById<CheckBox>(R.id.selectAll).setChecked(true)
                }
            } else {
                videosList[position].selected = false
                selectedVideos.remove(
                    videosList[position]
                )
                videoAdapter.notifyItemChanged(position)
                requireView().findViewById<CheckBox>(R.id.selectAll).setChecked(false)
            }
            // The delete button is hidden whenever nothing is selected.
            if (selectedVideos.size < 1) {
                requireView().findViewById<ImageView>(R.id.del).setVisibility(View.INVISIBLE)
            } else {
                requireView().findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Uses the same selection rules as a long press but does not show the controls. Outside
     * selection mode it opens KShowFResultAct with the video's path as "from".
     */
    override fun onVideoClicked(position: Int, videosList: ArrayList<VideoFile>, isSelected: Boolean) {
        Log.i("LongPresseed", "onBindViewHolder: single click pressed in act")
        selectedPosition = position
        if (KDownlaodsAct.selectionMode) {
            if (isSelected) {
                videosList[position].selected = true
                selectedVideos.add(
                    videosList[position]
                )
                videoAdapter.notifyItemChanged(position)
                if (selectedVideos.size == videosList.size) {
                    requireView().findViewById<CheckBox>(R.id.selectAll).setChecked(true)
                }
            } else {
                videosList[position].selected = false
                selectedVideos.remove(
                    videosList[position]

                )
                videoAdapter.notifyItemChanged(position)
                requireView().findViewById<CheckBox>(R.id.selectAll).setChecked(false)
            }
            if (selectedVideos.size < 1) {
                requireView().findViewById<ImageView>(R.id.del).setVisibility(View.INVISIBLE)
            } else {
                requireView().findViewById<ImageView>(R.id.del).setVisibility(View.VISIBLE)
            }
        } else {
            Log.i("pathVideo", "onCreate : " + videosList[position].path)
            startActivity(Intent(activity, KShowFResultAct::class.java).putExtra("from", videosList[position].path))
        }
    }

    /**
     * A main-dispatcher scope with its own Job. Nothing in this class launches in it; onDestroy
     * cancels its job.
     */
    class SelectionCoroutine : CoroutineScope {
        private var activityReference: WeakReference<DownloadsFragment>
        @JvmField var activity: DownloadsFragment
        @JvmField var job: Job

        constructor(context: DownloadsFragment) {
            job = Job()
            activityReference = WeakReference(context)
            activity = activityReference.get()!!
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

    }

}
