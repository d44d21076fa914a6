/*
 * Gates CameraFragment.pickImageFromGallery behind runtime permissions that depend on the SDK
 * level. From API 33 it needs CAMERA and READ_MEDIA_IMAGES; below that, CAMERA and
 * WRITE_EXTERNAL_STORAGE. Each request goes through the fragment's requestPermissions with its
 * permissionRequestCode. The answer arrives at the fragment's onRequestPermissionsResult with that
 * code, and this tap ends without picking.
 */
package app.camera;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery picker, first requesting any missing permissions and returning without
 * picking.
 */
public final class SelectFromGalleryClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public SelectFromGalleryClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // Set before any check, so it is 1 whether a permission request or the picker follows.
        cameraFragment.permissionFollowUp = 1;
        // 33 is Android 13, the level where READ_MEDIA_IMAGES exists.
        if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and up ask for CAMERA and READ_MEDIA_IMAGES one at a time. Each click
            // requests at most one.
            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, cameraFragment.permissionRequestCode);
                return;
            }

            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.READ_MEDIA_IMAGES") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, cameraFragment.permissionRequestCode);
                return;
            }
        } else {
            // Below API 33, both permissions are requested together whenever either is missing.
            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") != 0 || ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                cameraFragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, cameraFragment.permissionRequestCode);
                return;
            }

            if (ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(cameraFragment.requireActivity(), "android.permission.CAMERA") != 0) {
                cameraFragment.showPermissionDialog();
                return;
            }
        }

        // The timer icon is hidden just before the picker opens.
        CameraBinding binding = cameraFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.resultBackImage.setVisibility(View.GONE);
        // This is reached only when every permission checked for this SDK level is granted.
        cameraFragment.pickImageFromGallery();
    }
}
