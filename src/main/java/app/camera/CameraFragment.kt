/*
 * Runs a face capture screen: the user takes or picks a photo, a face is detected and cropped from
 * it, and the crop is saved as a JPEG whose path and name go into preferences. On API 33 and up it
 * drives CameraX through a PreviewView (initCamera prepares the provider, startCameraSession binds
 * it); below 33 it drives the CameraView widget, whose shots arrive in PictureListener. Gallery
 * picks return through onActivityResult, are shrunk by decodeSampledBitmap and turned upright by
 * fixOrientation, then runFaceDetection hands inputBitmap to Viola, and faceListener switches the
 * UI between the capture and confirm states. Permission handling and the lifecycle methods branch
 * on the same API level and on permissionFollowUp. binding is built in onViewCreated and cleared
 * in onDestroyView.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import app.databinding.CameraBinding
import app.network.PrefManager
import androidx.camera.core.ImageCapture
import com.darwin.viola.still.FaceDetectionListener
import com.darwin.viola.still.Viola
import com.darwin.viola.still.model.CropAlgorithm
import com.darwin.viola.still.model.FaceDetectionError
import com.darwin.viola.still.model.FaceOptions
import com.darwin.viola.still.model.Result
import com.google.common.util.concurrent.ListenableFuture
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

class CameraFragment : Fragment {

    /**
     * Built by hand in onViewCreated from findViewById results and set to null in onDestroyView;
     * members reach it through !!, so they expect the view to exist when they run.
     */
    @JvmField var binding: CameraBinding? = null
    /**
     * Preferences named "billingPref", opened in private mode (0) in onViewCreated and read there
     * for "isOneSubscribed".
     */
    lateinit var sharedPrefBill: SharedPreferences
    /**
     * Receives "file_path" and "file_name" of the saved face crop in faceListener.onFaceDetected;
     * also handed out by getPrefs.
     */
    lateinit var vpSharePreferences: PrefManager
    /**
     * Request code given to both requestPermissions calls and matched in
     * onRequestPermissionsResult.
     */
    @JvmField val permissionRequestCode = 200
    /**
     * Names the cache file in PictureListener.onPictureTaken; if it is still 0 at capture time it
     * becomes the current time minus 300 ms, and it is reset to 0 after each capture is handed
     * off.
     */
    @JvmField var pictureTimestamp = 0L
    /**
     * Created in onViewCreated; stays null if the Viola constructor throws, and then the ?. call
     * in runFaceDetection does nothing.
     */
    private var faceCropper: Viola? = null
    /**
     * The bitmap handed to face detection; onActivityResult fills it from the decoded gallery
     * image.
     */
    @JvmField var inputBitmap: Bitmap? = null
    /**
     * First face portrait of the last successful detection; also the bitmap written to disk.
     */
    private var croppedBitmap: Bitmap? = null
    /**
     * Request code of the gallery intent, matched in onActivityResult.
     */
    private val PickImage = 1
    /**
     * Passed to FaceOptions in runFaceDetection, so every crop uses the SQUARE algorithm.
     */
    private var cropAlgorithm = CropAlgorithm.SQUARE
    private var cropingSuccess = false
    @JvmField var permissionFollowUp = 0
    @JvmField var netWasOff = false

    /**
     * Set by initCamera and null before that, so the ?. calls in onPause, onDestroyView and
     * setUserVisibleHint do nothing until then. Calling get() on it blocks until the provider is
     * ready.
     */
    @JvmField var cameraProviderFuture : ListenableFuture<ProcessCameraProvider>? = null
    lateinit var defaultCamera : CameraSelector
    lateinit var cameraExecutor : ExecutorService
    lateinit var cameraSelector: ImageCapture
    /**
     * Passed to startCameraSession on every start; begins as true.
     */
    @JvmField var useFrontCamera=true
    /**
     * True once initCamera has finished without an exception, false again in onDestroyView.
     * onResume and setUserVisibleHint start a CameraX session only while it is true, so a session
     * is never started before the provider future exists.
     */
    var cameraReady=false

    /**
     * Passing the layout id makes the framework inflate kh_frag_camera; onViewCreated then finds
     * its views in that layout.
     */
    constructor() : super(R.layout.kh_frag_camera) {
    }

    companion object {
        @JvmStatic
        fun newInstance(number: Int, title: String): CameraFragment {
            val camerafragment = CameraFragment()
            var args = Bundle()
            args.putInt("number", number)
            args.putString("title", title)
            camerafragment.arguments = args
            return camerafragment
        }
    }

    /**
     * Finds every view (a missing id throws a NullPointerException that names the resource),
     * builds binding, picks the camera widget by API level, creates the face cropper, sizes the
     * demo area, then either asks for permissions, shows the explanation dialog, or starts the
     * camera. Click listeners are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val actioncontainer = view.findViewById<RelativeLayout>(R.id.actioncontainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actioncontainer))
        val camera = view.findViewById<CameraView>(R.id.camera)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.camera))
        val capImg = view.findViewById<ImageView>(R.id.capImg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.capImg))
        val confirm = view.findViewById<ImageView>(R.id.confirm)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirm))
        val confirmContainer = view.findViewById<RelativeLayout>(R.id.confirmContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmContainer))
        val cropingProg = view.findViewById<ProgressBar>(R.id.cropingProg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cropingProg))
        val democontainer = view.findViewById<LinearLayout>(R.id.democontainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.democontainer))
        val dotedImg = view.findViewById<ImageView>(R.id.doted_img)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.doted_img))
        // The inflated layout root must be a RelativeLayout, or this cast throws
        // ClassCastException.
        val root = view as RelativeLayout
        val flash = view.findViewById<ImageView>(R.id.flash)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flash))
        val flipCamera = view.findViewById<ImageView>(R.id.flipCamera)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flipCamera))
        val frame = view.findViewById<FrameLayout>(R.id.frame)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.frame))
        val layoutRoot = view.findViewById<LinearLayout>(R.id.layout_root)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_root))
        val preview = view.findViewById<PreviewView>(R.id.preview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.preview))
        val regallery = view.findViewById<ImageView>(R.id.regallery)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.regallery))
        val resultBackImg = view.findViewById<ImageView>(R.id.resultBackImg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.resultBackImg))
        val retake = view.findViewById<ImageView>(R.id.retake)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.retake))
        val selectfromgallery = view.findViewById<ImageView>(R.id.selectfromgallery)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selectfromgallery))
        // The root view is passed twice: as the binding root and as the fragment container
        binding = CameraBinding(
            root,
            actioncontainer,
            camera,
            capImg,
            confirm,
            confirmContainer,
            cropingProg,
            democontainer,
            dotedImg,
            root,
            flash,
            flipCamera,
            frame,
            layoutRoot,
            preview,
            regallery,
            resultBackImg,
            retake,
            selectfromgallery,
        )
        sharedPrefBill = requireActivity().getSharedPreferences("billingPref", 0)
        vpSharePreferences = PrefManager(requireActivity())

        // API 33 and up use the CameraX PreviewView and hide the dotted overlay;
        // startCameraSession hides it again and faceListener shows it once a crop is ready.
        if (Build.VERSION.SDK_INT >= 33) {
            binding!!.cameraView.visibility = View.GONE
            binding!!.previewView.visibility = View.VISIBLE
            binding!!.dottedFaceImage.visibility = View.GONE

        } else {
            binding!!.cameraView.visibility = View.VISIBLE
            binding!!.previewView.visibility = View.GONE
        }

        try {
            Log.i("MyErr", "  prepareFaceCropper")
            // A failure here is only logged; face detection then silently does nothing for the
            // rest of this view's life.
            faceCropper = Viola(faceListener)
        } catch (e: Exception) {
            Log.i("MyErr", "  prepareFaceCropper = $e")
        }

        ///// responsive code begin
        val displaymetrics = DisplayMetrics();
        // If activity is null the metrics are never filled, widthPixels stays 0, and the demo
        // container collapses to 0x0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displaymetrics);
        val width = displaymetrics.widthPixels
        // Makes demoContainer a square of the screen width, for example 1080x1080 on a 1080 px wide
        // display.
        binding!!.demoContainer.layoutParams.width = width
        binding!!.demoContainer.layoutParams.height = width
        val params = binding!!.demoContainer.layoutParams as LinearLayout.LayoutParams
        binding!!.demoContainer.requestLayout()

        if (Build.VERSION.SDK_INT < 33) {
            // Only the CameraView path needs this listener; onResume clears and re-adds it, so one
            // PictureListener stays attached after each resume.
            binding!!.cameraView.addCameraListener(PictureListener())
        }

        // permissionFollowUp decides what a granted permission result does: 0 starts the camera, and any
        // other value opens the gallery picker.
        permissionFollowUp = 0
        if (Build.VERSION.SDK_INT >= 33) {
            // Either permission missing sends both to the system dialog at once.
            if ((ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)) {
                // Both permissions are requested in one call. The outcome arrives in
                // onRequestPermissionsResult with permissionRequestCode (200).
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
                    permissionRequestCode)
            } else {
                if ((ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                    //Show permission explanation dialog...
                    showPermissionDialog()
                } else {
                    //Permission Granted-System will work
                    try {
                        // Only reached with both permissions granted. The confirm UI is hidden,
                        // the capture actions shown, and initCamera just prepares the provider;
                        // the session itself starts in onResume, which runs after onViewCreated
                        // and now sees cameraReady as true.
                        binding!!.confirmBar.visibility = View.GONE
                        binding!!.confirmButton.visibility = View.GONE
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.actionContainer.visibility = View.VISIBLE
                        initCamera()
                    } catch (e: NullPointerException) {
                    }
                }
            }

        } else {
            if ((ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                // Below API 33 the pair is CAMERA and WRITE_EXTERNAL_STORAGE; the result is
                // handled by the pre-33 branch of onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode)
            } else {
                if ((ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                    //Show permission explanation dialog...
                    showPermissionDialog()
                } else {
                    //Permission Granted-System will work
                    try {
                        // The open call is guarded, so re-entering with the camera already running
                        // doesn't open it twice; the dotted placeholder is restored with it.
                        if (!binding!!.cameraView.isOpened()) {
                            binding!!.cameraView.open()
                            binding!!.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person)
                            binding!!.actionContainer.visibility = View.VISIBLE
                            binding!!.confirmBar.visibility = View.GONE
                        }
                    } catch (e: NullPointerException) {
                    }
                }
            }

        }
        ///// responsive code finished

        binding!!.retakeButton.setOnClickListener(CameraStartClickListener(this))
        // Each listener gets this fragment, and the actions behind the buttons run through it.
        binding!!.regalleryButton.setOnClickListener(RegalleryClickListener(this))
        binding!!.confirmButton.setOnClickListener(OpenDialogueListClickListener(this))

        val purched = sharedPrefBill.getBoolean("isOneSubscribed", false)
        // Later children of a RelativeLayout draw on top, so these calls keep the overlay and flip
        // button above the camera surface.
        binding!!.dottedFaceImage.bringToFront()
        binding!!.flipCameraButton.bringToFront()
        binding!!.captureButton.setOnClickListener(CameraClickListener(this))
        binding!!.galleryPickButton.setOnClickListener(SelectFromGalleryClickListener(this))
        binding!!.flipCameraButton.setOnClickListener(CameraToggleListener(this))
        binding!!.permissionButton.setOnClickListener(PermissionClickListener(this))
    }
    /**
     * Viola's callbacks for runFaceDetection: success shows the crop and saves it, failure puts
     * the capture UI back.
     */
    private val faceListener = object : FaceDetectionListener {
        override fun onFaceDetected(result: Result) {
            binding!!.confirmButton.visibility = View.VISIBLE
            binding!!.progressBar.visibility = View.GONE
            // Below 33 the CameraView is closed while the result is shown, with resultBackImage
            // raised as a background; the close is skipped when the camera permission is missing.
            // On 33+ the dotted image, hidden by startCameraSession, is shown again to hold the
            // crop.
            if (Build.VERSION.SDK_INT < 33) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    binding!!.cameraView.close()
                }
                binding!!.resultBackImage.visibility = View.VISIBLE
                binding!!.resultBackImage.bringToFront()
            } else {
                binding!!.dottedFaceImage.visibility = View.VISIBLE
            }
            // Takes the first portrait only, so the result must hold at least one face.
            croppedBitmap = result.facePortraits[0].face
            binding!!.dottedFaceImage.setImageBitmap(croppedBitmap)
            binding!!.dottedFaceImage.bringToFront()
            binding!!.flipCameraButton.bringToFront()
            try {
                // Saves into the public Pictures/saved_images folder under generateFileName plus
                // ".jpg"; FileOutputStream replaces an existing file with the same name.
                val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .toString()
                val myDir = File("$root/saved_images")
                myDir.mkdirs()
                val fname = generateFileName() + ".jpg"
                val file = File(myDir, fname)

                val out = FileOutputStream(file)
                // JPEG at quality 100; the stream is flushed and closed before the path is
                // recorded, so the preferences only point at a fully written file.
                croppedBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                val fileName = file.absolutePath
                // Each put is applied on its own; if anything above throws, the exception is only
                // logged and both keys keep their old values.
                vpSharePreferences.editor.putString("file_path", fileName).apply()
                val namefile = file.name
                vpSharePreferences.editor.putString("file_name", namefile).apply()
            } catch (e: Exception) {
                Log.d("onBtnSavePng", e.toString())
            }
        }

        override fun onFaceDetectionFailed(error: FaceDetectionError, message: String) {
            // Duration 1 is Toast.LENGTH_LONG. The same message shows for every failure type; the
            // actual error only reaches the log.
            Toast.makeText(activity, "No Face Detected. Image width and height must be greater than 485px", 1).show()
            // The views are found by id through findCachedView; the !! makes a missing view throw
            // inside the callback.
            findCachedView(R.id.confirm)!!.visibility = View.GONE
            findCachedView(R.id.cropingProg)!!.visibility = View.GONE
            if (Build.VERSION.SDK_INT < 33) {

                // Below 33 the CameraView, which onFaceDetected or the capture may have closed, is
                // reopened if needed before the placeholder and action bar come back.
                if (!(findCachedView(R.id.camera) as CameraView).isOpened()) {
                    (findCachedView(R.id.camera) as CameraView).open()
                }
                (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
                findCachedView(R.id.actioncontainer)!!.visibility = View.VISIBLE
                findCachedView(R.id.confirmContainer)!!.visibility = View.GONE
            } else {
                (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
                binding!!.actionContainer.visibility = View.VISIBLE
                binding!!.confirmBar.visibility = View.GONE
            }
            Log.i("MyErr", "onFaceDetectionFailed: error=$error")
        }
    }

    /**
     * Only a PickImage result with RESULT_OK is decoded; a cancel, or any other request code,
     * drops to the else branch with the "Didn't Pick Image" toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PickImage && resultCode == Activity.RESULT_OK) {
            try {
                binding!!.actionContainer.visibility = View.GONE
                binding!!.confirmBar.visibility = View.VISIBLE
                binding!!.confirmButton.visibility = View.GONE
                binding!!.progressBar.visibility = View.VISIBLE
                // A null intent or uri throws here. decodeSampledBitmap returning null makes
                // inputBitmap!! in runFaceDetection throw. Both end in the RuntimeException catch
                // below, which shows the "only images" toast.
                val imageuri = data?.data!!
                inputBitmap = decodeSampledBitmap(imageuri)
                binding!!.dottedFaceImage.setImageBitmap(inputBitmap)
                runFaceDetection()
                // Returning skips the reset at the end, leaving the confirm bar and progress
                // spinner up until faceListener answers.
                return
            } catch (t: RuntimeException) {


                Toast.makeText(activity,
                    "Sorry Videos are not supported\n pick only images :(",
                    Toast.LENGTH_LONG).show()
                // On 33+ the capture UI is restored here and the method returns.
                if (Build.VERSION.SDK_INT >= 33) {
                    (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
                    binding!!.actionContainer.visibility = View.VISIBLE
                    binding!!.confirmBar.visibility = View.GONE
                    binding!!.confirmButton.visibility = View.GONE
                    binding!!.progressBar.visibility = View.GONE
                    return
                } else {
                    // Below 33 with the camera already open, the UI is reset and the method
                    // returns; otherwise the camera is opened and control falls through to the
                    // shared reset at the end.
                    if ((findCachedView(R.id.camera) as CameraView).isOpened()) {

                        (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
                        findCachedView(R.id.actioncontainer)!!.visibility = View.VISIBLE
                        findCachedView(R.id.confirmContainer)!!.visibility = View.GONE
                        return

                    }
                    (findCachedView(R.id.camera) as CameraView).open()

                }


            }
        } else {
            Toast.makeText(activity, "Didn't Pick Image :(", Toast.LENGTH_LONG).show()
            if (Build.VERSION.SDK_INT >= 33) {
                (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
                binding!!.actionContainer.visibility = View.VISIBLE
                binding!!.confirmBar.visibility = View.GONE
                binding!!.confirmButton.visibility = View.GONE
                binding!!.progressBar.visibility = View.GONE
                return
            } else {
                // The camera is opened only if closed; control then falls through to the shared
                // reset.
                if (!(findCachedView(R.id.camera) as CameraView).isOpened()) {
                    (findCachedView(R.id.camera) as CameraView).open()
                }
            }
        }
        (findCachedView(R.id.doted_img) as ImageView).setImageResource(R.drawable.kh_dotted_person)
        // Only pre-33 paths get here, since every 33+ branch returns earlier.
        findCachedView(R.id.actioncontainer)!!.visibility = View.VISIBLE
        findCachedView(R.id.confirmContainer)!!.visibility = View.GONE
    }
    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes with a sample
     * size chosen from them, and then fixOrientation rotates the result. An IOException is printed
     * and leaves bmp as decoded so far, null if the second decode never ran. A null activity makes
     * inputStream!! throw a NullPointerException, which is not caught here.
     */
    fun decodeSampledBitmap(uri: Uri): Bitmap? {
        var bmp: Bitmap? = null
        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        try {
            var inputStream = activity?.contentResolver?.openInputStream(uri)
            // With inJustDecodeBounds this returns null and only fills outWidth and outHeight.
            BitmapFactory.decodeStream(inputStream, null, bmOptions)
            inputStream!!.close()

            // The new size we want to scale to
            val REQUIRED_SIZE = 1024

            // Find the correct scale value.
            var imageHeight = bmOptions.outHeight
            val imageWidth = bmOptions.outWidth
            var scale = 1
            // Example: a 4000x3000 image gives round(2.93)=3 and round(3.91)=4, so the smaller
            // ratio 3 is kept; 12,000,000/9 ≈ 1.33 M is under the cap, so scale stays 3. For
            // 1500x100, the ratios are 1 and 0, so scale is 0; the float division then gives
            // Infinity and the loop raises scale to 1.
            if (imageHeight > REQUIRED_SIZE || imageWidth > REQUIRED_SIZE) {
                val heightSampleRatio =
                    Math.round(imageHeight.toFloat() / REQUIRED_SIZE.toFloat())
                val widthSampleRatio =
                    Math.round(imageWidth.toFloat() / REQUIRED_SIZE.toFloat())
                scale = if (heightSampleRatio <= widthSampleRatio) {
                    heightSampleRatio
                } else {
                    widthSampleRatio
                }
                val totalPixels = (imageHeight * imageWidth).toFloat()
                // 1024*1024*2 = 2,097,152 pixels; scale grows by 1 until the sampled image is at
                // or below that.
                val totalReqPixelsCap = (REQUIRED_SIZE * REQUIRED_SIZE * 2).toFloat() // 2 megapixels
                while (totalPixels / (scale * scale) > totalReqPixelsCap) {
                    scale++
                }
            }
            // BitmapFactory rounds inSampleSize down to a power of two, so the scale of 3 above
            // decodes at 2, giving 2000x1500.
            bmOptions.inSampleSize = scale
            bmOptions.inJustDecodeBounds = false

            inputStream = activity?.contentResolver?.openInputStream(uri)
            bmp = BitmapFactory.decodeStream(inputStream, null, bmOptions)
            inputStream?.close()
            // Orientation is read from a fresh stream of the same uri inside fixOrientation.
            bmp = fixOrientation(bmp, uri)
        } catch (t: IOException) {
            t.printStackTrace()
        }
        return bmp
    }
    /**
     * The camera is released the way it was started (CameraView destroy below 33, CameraX
     * unbindAll on 33+), then binding is cleared. Without the camera permission, nothing is
     * released.
     */
    override fun onDestroyView() {
        Log.i("lifecycle", "onDestroyView:")
        cameraReady=false
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < 33) {
                binding!!.cameraView.destroy()
            } else {
                cameraProviderFuture?.get()?.unbindAll()
            }
        }
        binding = null
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped; a new view gets
        // looked up again.
        viewCache.clear()
    }
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Stores only hits, so an id that isn't found yet (for example before the view exists) is
     * looked up again on the next call.
     */
    open fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = this.view?.findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
    /**
     * vpSharePreferences is lateinit, so this throws UninitializedPropertyAccessException if
     * called before onViewCreated.
     */
    fun getPrefs(): PrefManager = vpSharePreferences

    /**
     * Non-cancelable dialog: OK hands off to AppSettingsClickListener with this fragment, and
     * Cancel only dismisses it.
     */
    fun showPermissionDialog() {

        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        alertDialogBuilder.setTitle("Permission Required")
        alertDialogBuilder.setMessage("Need camera & storage access in order to use this app,"
                + " go to app settings and accept permissions first.")
        alertDialogBuilder.setPositiveButton("OK", AppSettingsClickListener(this))
        alertDialogBuilder.setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setIcon(R.drawable.kh_red_err)
        alertDialogBuilder.show()

    }

    /**
     * grantResults is not read; the branches check the current state instead. On 33+,
     * READ_MEDIA_IMAGES counts only through its rationale flag and CAMERA is checked directly;
     * below 33, WRITE_EXTERNAL_STORAGE counts the same way. After the checks, permissionFollowUp
     * picks between starting the camera and opening the gallery.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            Log.i("seePercent", "onRequestPermissionsResult: Out ")
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    Log.i("seePercent", "onRequestPermissionsResult: Out 222 ")
                    showPermissionDialog()
                } else if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Log.i("seePercent", "onRequestPermissionsResult: Out 333 ")
                    showPermissionDialog()
                } else if (permissionFollowUp == 0) {
                    try {
                            // Here the session is started right away instead of waiting for
                            // onResume, and initCamera runs again, replacing the provider future
                            // and executor.
                            initCamera()
                            startCameraSession(useFrontCamera)

                    } catch (e: NullPointerException) {
                    }
                } else {
                    pickImageFromGallery()
                }

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i("seePercent", "onRequestPermissionsResult: Out 222 ")
                showPermissionDialog()
            } else if (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.i("seePercent", "onRequestPermissionsResult: Out 333 ")
                showPermissionDialog()
            } else if (permissionFollowUp == 0) {
                try {
                    // Same guarded open and UI reset as the pre-33 start in onViewCreated.
                    if (!binding!!.cameraView.isOpened()) {
                        binding!!.cameraView.open()
                        binding!!.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person)
                        binding!!.actionContainer.visibility = View.VISIBLE
                        binding!!.confirmBar.visibility = View.GONE
                    }
                } catch (e: NullPointerException) {
                }
            } else {
                pickImageFromGallery()
            }
        }
    }

    /**
     * cameraReady is set only after the future, selector and executor are all assigned, so an
     * exception earlier leaves it false and onResume won't start a session. Each call makes a new
     * single-thread executor.
     */
    private fun initCamera() {
        try {
            cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
            defaultCamera = CameraSelector.DEFAULT_FRONT_CAMERA
            cameraExecutor = Executors.newSingleThreadExecutor()
            cameraReady=true
            Log.i("fileData", "initNewCameraCode: Error 2 ")
        } catch (e: Exception) {
            Log.i("fileData", "initNewCameraCode: Error 1 = " + e + " ")
        }
    }

    /**
     * The parameter shadows the field of the same name. get() blocks the calling thread until the
     * provider exists, and unbindAll clears earlier use cases before CameraStarter runs on the
     * main executor once the future is complete.
     */
    fun startCameraSession(useFrontCamera: Boolean) {
        Log.i("fileData", "initNewCameraCode: Error 3")

        binding!!.dottedFaceImage.visibility = View.GONE
        cameraProviderFuture?.get()?.unbindAll()
        cameraProviderFuture?.addListener(CameraStarter(this,useFrontCamera), ContextCompat.getMainExecutor(requireContext()))
    }

    fun  generateFileName(): String {
        // hh is the 12-hour field, so 14:05:09 and 02:05:09 both give "fun_02-05-09"; two saves in
        // the same second also share a name.
        val time = SimpleDateFormat("hh-mm-ss",Locale.US).format(System.currentTimeMillis())
        return "fun_$time"
    }

    fun  pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The pick comes back in onActivityResult under PickImage.
        startActivityForResult(intent, PickImage)
    }
    /**
     * Returns a rotated, filtered copy and recycles the source, so callers must use only the
     * returned bitmap. Example: rotating a 1000x800 bitmap by 90 gives 800x1000.
     */
    private fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val mtx = Matrix()
        mtx.postRotate(degree.toFloat())
        val bmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true)
        bitmap.recycle()
        return bmp
    }
    @Throws(IOException::class)
    fun fixOrientation(bitmap: Bitmap?, uri: Uri): Bitmap? {
        val input = activity?.contentResolver?.openInputStream(uri)
        // Above API 23 the EXIF is read from a stream of the uri; otherwise from uri.path, which
        // has to be a readable file path.
        val exif: ExifInterface = if (Build.VERSION.SDK_INT > 23) ExifInterface(input!!) else ExifInterface(uri.path!!)
        input?.close()
        val orientation =
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the three pure rotations are handled; normal, missing, mirrored and transposed tags
        // return the bitmap unchanged. A null bitmap with a rotate tag throws at bitmap!!.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap!!, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap!!, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap!!, 270)
            else -> bitmap
        }
    }

    /**
     * Releases the camera while paused: CameraView is closed below 33; on 33+ the preview is
     * hidden and CameraX is unbound. Without the camera permission nothing is touched.
     */
    override fun onPause() {
        Log.i("lifecycle", "onPause:")
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < 33) {
                binding!!.cameraView.close()
            } else {
                binding!!.previewView.visibility = View.GONE
                cameraProviderFuture?.get()?.unbindAll()

            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.i("lifecycle", "onResume:")
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT < 33) {
                // Clearing first keeps a single PictureListener attached, however many times the
                // fragment resumes.
                binding!!.cameraView.clearCameraListeners()
                binding!!.cameraView.addCameraListener(PictureListener())

                binding!!.cameraView.open()

            } else {
                // The session starts only after initCamera has run; on first creation,
                // onViewCreated's granted path has already set cameraReady by this point.
                binding!!.previewView.visibility = View.VISIBLE
                if(cameraReady){
                    startCameraSession(useFrontCamera)
                }
            }
        }
    }

    /**
     * Runs only on 33+ once cameraReady is true: becoming visible shows the preview and starts a
     * session, and becoming hidden hides it and unbinds CameraX. Any exception, including from
     * binding!! with no view, is swallowed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                if(cameraReady){
                    if (isVisibleToUser) {
                        binding!!.previewView.visibility = View.VISIBLE
                        startCameraSession(useFrontCamera)
                        Log.i("lifecycle", "setUserVisibleHint: VISIBLE ")

                    }
                    else {
                        binding!!.previewView.visibility = View.GONE

                        cameraProviderFuture?.get()?.unbindAll()


                        Log.i("lifecycle", "setUserVisibleHint: INVISIBLE ")

                    }
                }
            }
        } catch (e: Exception) {
        }

    }
    fun runFaceDetection() {
        // Minimum face size 6 and debug output are passed with the square crop setting; the answer
        // arrives on faceListener, not as a return value.
        val options = FaceOptions.Builder()
            .cropAlgorithm(cropAlgorithm)
            .setMinimumFaceSize(6)
            .enableDebug()
            .build()
        // Viola checks the size (landscape images need at least 480x360, portrait ones at least
        // 360x480), fits the bitmap into 720x1280 and answers on faceListener. A too-small image
        // gets the failure callback, which shows the no-face toast and restores the capture UI.
        faceCropper?.detectFace(inputBitmap!!, options)
    }
    /**
     * False when there is no active network, otherwise the network's connected state; a
     * NullPointerException along the way gives true.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (cm.getActiveNetworkInfo() != null) {
                cm.activeNetworkInfo!!.isConnected
            } else false
        } catch (e: NullPointerException) {
        }
        return true
    }

    /**
     * Only onPictureTaken does work; the open, error, zoom and exposure callbacks are left empty.
     */
    inner class PictureListener : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
        }

        override fun onCameraError(exception: CameraException) {
        }

        override fun onPictureTaken(result: PictureResult) {
            Log.i("timeManager", " on Picture Taken")
            val crntTime = System.currentTimeMillis()
            // Example: with no timestamp set and the clock at 1,000,000 ms, the file is named
            // "999700.jpg".
            if (pictureTimestamp == 0L) pictureTimestamp = crntTime - 300
            try {
                // The name sits in a shared Ref holder so SnapshotFileCallback receives the same
                // value that built the path.
                val f = Ref.ObjectRef<String>()
                f.element = pictureTimestamp.toString()
                // File joins the leading-slash child under the external cache dir, giving
                // <cache>/Pics/<timestamp>.jpg; mkdirs creates the Pics folder if needed.
                val directory = File(activity?.externalCacheDir, "/Pics/" + f.element + ".jpg")
                if (!directory.exists()) {
                    directory.parentFile?.mkdirs()
                }
                // The bitmap (at most 1000x1000) and the file write are both handed to callbacks
                // with this fragment. The timestamp is reset before they finish, and any exception
                // while starting them is swallowed.
                result.toBitmap(1000, 1000, SnapshotBitmapCallback(this@CameraFragment))
                result.toFile(directory, SnapshotFileCallback(this@CameraFragment, f))
                pictureTimestamp = 0
            } catch (e: Exception) {
            }
        }

        override fun onZoomChanged(value: Float, bounds: FloatArray, points: Array<PointF>?) {
        }

        override fun onExposureCorrectionChanged(value: Float, bounds: FloatArray, points: Array<PointF>?) {
        }
    }


}
