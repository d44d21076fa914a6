/*
 * Switches between the front and back camera, using the same API-level and permission checks as
 * the start button. On API 33 and above, once CAMERA and READ_MEDIA_IMAGES are granted, it swaps
 * the fragment's defaultCamera selector between the default back and front cameras. It keeps
 * useFrontCamera in step with the selector and restarts the session with that flag. Below API 33,
 * with CAMERA and WRITE_EXTERNAL_STORAGE granted, it shows the preview and opens the camera view
 * if it is closed. It then flips the camera view's facing unless a picture or video is being
 * taken. The two paths keep separate state: the selector and flag on the fragment, and the facing
 * held by the camera view.
 */
package app.camera;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.core.content.ContextCompat;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CameraToggleListener implements View.OnClickListener {

    /**
     * The fragment whose binding, camera selector and front-camera flag this listener reads and
     * updates.
     */
    public final CameraFragment fragment;

    public CameraToggleListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        if (Build.VERSION.SDK_INT >= 33) {
            // As with the start button, these resets run before the permission checks, so a tap
            // that only leads to a request still resets the controls.
            CameraBinding binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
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
            // The permission checks go one at a time: CAMERA first, then READ_MEDIA_IMAGES, and
            // the camera is toggled only when both return 0 (granted).
            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, cameraFragment.permissionRequestCode);
            } else if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.READ_MEDIA_IMAGES") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, cameraFragment.permissionRequestCode);
            } else {
                binding = cameraFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultBackImage.setVisibility(View.GONE);
                CameraSelector selector = cameraFragment.defaultCamera;
                // A null defaultCamera throws an uninitialized-property error naming
                // "cameraSelector", so the selector must be set before the first toggle on API 33
                // and above.
                if (selector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraSelector");
                    throw null;
                } else if (Intrinsics.areEqual(selector, CameraSelector.DEFAULT_BACK_CAMERA)) {
                    CameraSelector frontCamera = CameraSelector.DEFAULT_FRONT_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(frontCamera, "DEFAULT_FRONT_CAMERA");
                    cameraFragment.defaultCamera = frontCamera;
                    cameraFragment.useFrontCamera = true;
                } else {
                    selector = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(selector, "DEFAULT_BACK_CAMERA");
                    cameraFragment.defaultCamera = selector;
                    cameraFragment.useFrontCamera = false;
                }

                // The session is restarted with the flag just written, so the new camera takes
                // effect at once.
                boolean useFrontCamera = cameraFragment.useFrontCamera;
                cameraFragment.startCameraSession(useFrontCamera);
            }
        } else if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            CameraBinding binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.resultBackImage.setVisibility(View.GONE);
            binding = cameraFragment.binding;
            Intrinsics.checkNotNull(binding);
            // The camera view is opened only if it is closed; the visibility changes are the same
            // either way, and the facing flip below runs in both cases.
            if (!binding.cameraView.isOpened()) {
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

            // Facing is flipped only when the view is taking neither a picture nor a video. Otherwise the
            // view is shown but its facing is left as it is.
            if (!((CameraView)cameraFragment.findCachedView(R.id.camera)).isTakingPicture() && !((CameraView)cameraFragment.findCachedView(R.id.camera)).isTakingVideo()) {
                // The camera view is looked up through the fragment's findCachedView with the
                // camera's view id.
                CameraView cameraView = (CameraView)cameraFragment.findCachedView(R.id.camera);
                Facing facing = cameraView.getFacing();
                Facing newFacing;
                // Flip the current facing: back becomes front and front becomes back.
                switch (facing.ordinal()) {
                    case 0:
                        newFacing = Facing.FRONT;
                        cameraView.setFacing(newFacing);
                        break;
                    case 1:
                        newFacing = Facing.BACK;
                        cameraView.setFacing(newFacing);
                }

                // The facing is read again after the switch; the null check guards the second
                // switch, which only writes a log line.
                facing = cameraView.getFacing();
                if (facing != null) {
                    switch (facing.ordinal()) {
                        case 0:
                        case 1:
                            Log.i("toggleCamera", "toggleCamera: front");
                            break;
                    }
                }
            }
        } else {
            // If either pre-33 permission is missing, both are requested together; no facing
            // change happens on this tap.
            cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, cameraFragment.permissionRequestCode);
        }

    }
}
