/*
 * Starts a photo capture when the camera button is clicked, once the needed permissions are
 * granted. On API 33 and above it asks for the camera permission, then on a later click for the
 * media-images permission. When both are held it switches the screen to its waiting state and
 * saves a JPEG through the fragment's ImageCapture, handing the outcome to ImageSaveCallback.
 * Below API 33 it asks for camera and storage together, then takes a snapshot with the CameraView.
 * Either capture path ends by storing is_from_camera in the shared preferences.
 */
package app.camera;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import app.databinding.CameraBinding;
import app.network.PrefManager;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Preview;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Holds only the fragment; all state it reads or changes (binding, executor, selector, timestamp,
 * request code) lives on CameraFragment.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final CameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Build.VERSION.SDK_INT >= 33) {
            // A result other than 0 (PERMISSION_GRANTED) means the permission is missing.
            // Returning here leaves the capture for a later click and also skips the
            // is_from_camera flag.
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") != 0) {
                String[] permissions = {"android.permission.CAMERA"};
                fragment.requestPermissions(permissions, fragment.permissionRequestCode);
                return;
            }
            else if (ContextCompat.checkSelfPermission(fragment.requireActivity(),
                    "android.permission.READ_MEDIA_IMAGES") != 0) {
                String[] permissions = {"android.permission.READ_MEDIA_IMAGES"};
                fragment.requestPermissions(permissions, fragment.permissionRequestCode);
                return;
            }
            else {
                CameraBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Puts the screen into its waiting state before the capture starts, so the
                // progress bar shows while ImageSaveCallback is pending.
                binding.resultBackImage.setVisibility(View.GONE);
                binding.actionContainer.setVisibility(View.GONE);
                binding.confirmBar.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.confirmButton.setVisibility(View.GONE);

                String fileName = fragment.generateFileName();
                // The generated name gets the extension, so a name "abc" becomes "abc.jpg", used
                // for both the folder path and the file inside it.
                String str = Intrinsics.stringPlus(fileName, ".jpg");
                // The picture is stored in a folder of the same name under /Pics/
                Activity activity = fragment.getActivity();
                File externalDir = new File(activity == null ? null : activity.getFilesDir(), Intrinsics.stringPlus("/Pics/", str));
                if (!externalDir.exists()) {
                    externalDir.mkdirs();
                }
                File savedFile = new File(externalDir, str);
                // Despite its name this field holds the ImageCapture use case. If it is null no
                // picture is taken, yet the preference flag below is still written.
                ImageCapture imageCapture = fragment.cameraSelector;
                if (imageCapture != null) {
                    ImageCapture.Metadata builder = new ImageCapture.Metadata();
                    CameraSelector cameraSelector = fragment.defaultCamera;
                    if (cameraSelector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraSelector");
                        throw null;
                    }
                    // Mirrors the saved image only when the selected camera equals the default
                    // front camera.
                    builder.setReversedHorizontal(Intrinsics.areEqual(cameraSelector, CameraSelector.DEFAULT_FRONT_CAMERA));

                    ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(savedFile).setMetadata(builder).build();
                    Intrinsics.checkNotNullExpressionValue(outputOptions, "Builder(file)\n          …\n                .build()");

                    ExecutorService executorService = fragment.cameraExecutor;
                    if (executorService != null) {
                        // The save runs on cameraExecutor, so ImageSaveCallback is invoked on that
                        // executor rather than on the main thread.
                        imageCapture.takePicture(outputOptions, executorService, new ImageSaveCallback(savedFile, fragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imgCaptureExecutor");
                        throw null;
                    }
                }
            }
        } else {
            // On older releases both permissions are requested in one call if either is missing.
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") != 0 ||
                    ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
                fragment.requestPermissions(permissions, fragment.permissionRequestCode);
                return;
            } else {
                CameraBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultBackImage.setVisibility(View.GONE);
                // A snapshot is taken only when no capture is already running and the preview is a
                // GL surface. Otherwise the click captures nothing but still sets the flag below.
                if (!((CameraView) fragment.findCachedView(R.id.camera)).isTakingPicture()) {
                    CameraView cameraView = (CameraView) fragment.findCachedView(R.id.camera);
                    if (cameraView.getPreview() == Preview.GL_SURFACE) {
                        fragment.pictureTimestamp = System.currentTimeMillis();
                        Log.i("timeManager", Intrinsics.stringPlus("capturePictureSnapshot: ", fragment.pictureTimestamp));
                        ((CameraView) fragment.findCachedView(R.id.camera)).takePictureSnapshot();
                    }
                }
            }
        }
        // Reached only after a capture path, never after a permission request. apply saves through
        // PrefManager's shared editor asynchronously.
        PrefManager prefs = fragment.getPrefs();
        prefs.editor.putBoolean("is_from_camera", true);
        prefs.editor.apply();
    }
}
