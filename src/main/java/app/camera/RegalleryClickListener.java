/*
 * Reaches the picker through CameraFragment.pickImageFromGallery after changing one view of the
 * fragment's CameraBinding. It keeps no state of its own beyond the fragment reference.
 */
package app.camera;

import android.view.View;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the gallery picker directly with no permission check, unlike SelectFromGalleryClickListener. The
 * timer icon is hidden first.
 */
public final class RegalleryClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public RegalleryClickListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        CameraBinding binding = cameraFragment.binding;
        // This throws NullPointerException if the fragment's binding is null at tap time.
        Intrinsics.checkNotNull(binding);
        binding.resultBackImage.setVisibility(View.GONE);
        cameraFragment.pickImageFromGallery();
    }
}
