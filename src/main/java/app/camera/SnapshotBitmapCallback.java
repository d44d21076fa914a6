/*
 * The bitmap is stored on the fragment before runFaceDetection is called, so the new value is
 * already in inputBitmap when detection starts. A null bitmap leaves both untouched.
 */
package app.camera;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

/**
 * Holds one camera fragment, set once at construction. Receives the CameraView snapshot as a
 * bitmap of at most 1000x1000 and hands it to face detection, as the gallery path does.
 */
public final class SnapshotBitmapCallback implements BitmapCallback {
    public final CameraFragment fragment;

    public SnapshotBitmapCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            fragment.inputBitmap = bitmap;
            fragment.runFaceDetection();
        }
    }
}
