package app.camera;

import android.os.Build;
import android.view.View;

import app.databinding.CameraBinding;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Proceeds only if the camera and storage permissions are both granted; otherwise requests both.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final CameraFragment fragment;

    public PermissionClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        CameraFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // On API 33 and above, READ_MEDIA_IMAGES takes the place of WRITE_EXTERNAL_STORAGE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both results must equal 0; if either differs, both permissions are requested again.
            if(ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == 0
                    && ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.READ_MEDIA_IMAGES") == 0) {
                // On API 33 and above the CameraX preview takes the camera view's place.
                CameraBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultBackImage.setVisibility(View.GONE);
                binding.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person);
                binding.actionContainer.setVisibility(View.VISIBLE);
                binding.confirmBar.setVisibility(View.GONE);
                binding.flipCameraButton.setVisibility(View.VISIBLE);
                binding.previewView.setVisibility(View.VISIBLE);
                if (fragment.getCameraReady()) {
                    fragment.startCameraSession(fragment.useFrontCamera);
                }
            } else {
                // The result arrives under permissionRequestCode.
                fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"}, fragment.permissionRequestCode);

            }
        } else {
            if(ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {

                // binding is re-read before each use; a null binding throws.
                CameraBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.resultBackImage.setVisibility(View.GONE);

                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Both branches set the same visibilities; open() is called only when isOpened() returns
                // false.
                if(!binding.cameraView.isOpened()) {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.actionContainer.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.confirmBar.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.flipCameraButton.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cameraView.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cameraView.open();
                } else {
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.dottedFaceImage.setImageResource(R.drawable.kh_dotted_person);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.actionContainer.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.confirmBar.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.flipCameraButton.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.cameraView.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, fragment.permissionRequestCode);
            }
        }
    }
}
