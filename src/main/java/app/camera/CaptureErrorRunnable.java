/*
 * Reports a failed photo capture with a long toast and returns the camera screen to its state
 * before capture: the action container is shown and the confirm bar, confirm button and progress
 * bar are hidden.
 */
package app.camera;

import android.view.View;
import android.widget.Toast;

import app.databinding.CameraBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureErrorRunnable implements Runnable {

    public final CameraFragment fragment;

    public CaptureErrorRunnable(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final void run() {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        // requireActivity throws if the fragment is no longer attached, so the toast needs a live
        // activity.
        Toast.makeText(cameraFragment.requireActivity(), (CharSequence)"Error taking photo", Toast.LENGTH_LONG).show();
        // The binding is read again for each view and must be non-null; running this after the
        // view is destroyed throws.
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
    }
}
