/*
 * Handles the tap that starts the camera, taking one of two paths depending on the API level. On
 * API 33 and above, it resets the capture controls and then asks for CAMERA, then
 * READ_MEDIA_IMAGES, one request per tap. Only when both are granted does it hide the result image
 * and call startCameraSession with the fragment's useFrontCamera flag. Below API 33, it needs
 * CAMERA and WRITE_EXTERNAL_STORAGE together; when both are granted it shows the preview controls
 * and opens the camera view, and otherwise it asks for both in one request. It uses only state
 * held on the CameraFragment: its binding, permissionRequestCode and useFrontCamera.
 */
package app.camera;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps a reference to the fragment and reads the fragment's current binding at each step, never a
 * copy taken earlier.
 */
public final class CameraStartClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public CameraStartClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        if (Build.VERSION.SDK_INT >= 33) {
            CameraBinding binding = cameraFragment.binding;
            // checkNotNull throws if the fragment's binding is null, for example after its view is
            // gone, so a tap at that point fails before any view changes.
            Intrinsics.checkNotNull(binding);
            // On API 33 and above these resets run before the permission checks, so the controls
            // change even on a tap that ends in a permission request.
            binding.actionContainer.setVisibility(View.VISIBLE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.confirmBar.setVisibility(View.GONE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.confirmButton.setVisibility(View.GONE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.progressBar.setVisibility(View.GONE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.dottedFaceImage.setVisibility(View.GONE);
            // A result of 0 means granted. The check asks for CAMERA first and for media images
            // only after that; for example, with camera granted and images denied, a tap requests
            // READ_MEDIA_IMAGES alone.
            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, cameraFragment.permissionRequestCode);
            } else if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.READ_MEDIA_IMAGES") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, cameraFragment.permissionRequestCode);
            } else {
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The earlier result image is hidden only once both permissions are in place and a
                // session is about to start.
                binding.resultBackImage.setVisibility(View.GONE);
                boolean useFrontCamera = cameraFragment.useFrontCamera;
                // The session is started with whichever camera the fragment last chose; this
                // listener does not change that choice.
                cameraFragment.startCameraSession(useFrontCamera);
            }

        } else if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            CameraBinding binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.resultBackImage.setVisibility(View.GONE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            // When cameraView.isOpened() returns false, the view is also opened. When it returns true,
            // only the icon and visibility updates run.
            if (!binding.cameraView.isOpened()) {
                // In both branches the dotted person image, action container, flip button and
                // camera view are shown and the confirm bar is hidden; only the open call differs.
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.confirmBar.setVisibility(View.GONE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.flipCameraButton.setVisibility(View.VISIBLE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.cameraView.setVisibility(View.VISIBLE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.cameraView.open();
            } else {
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.confirmBar.setVisibility(View.GONE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.flipCameraButton.setVisibility(View.VISIBLE);
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.cameraView.setVisibility(View.VISIBLE);
            }

        } else {
            // Both permissions go in one request, tagged with the fragment's permissionRequestCode
            // so its result can be told apart. This handler starts nothing after the request is
            // made.
            cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, cameraFragment.permissionRequestCode);
        }

    }
}
