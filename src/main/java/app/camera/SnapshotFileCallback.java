/*
 * Logs where a CameraView snapshot was saved, labelled with the string held in the shared
 * Ref.ObjectRef.
 */
package app.camera;

import android.util.Log;

import com.otaliastudios.cameraview.FileCallback;

import java.io.File;

import kotlin.jvm.internal.Ref;

/**
 * Pairs a camera fragment with a callback; both are fixed at construction. Receives the file the
 * CameraView snapshot was written to (null when writing failed) and logs it under its timestamp.
 */
public final class SnapshotFileCallback implements FileCallback {
    public final CameraFragment fragment;
    public final Ref.ObjectRef<String> callback;

    public SnapshotFileCallback(CameraFragment cameraFragment, Ref.ObjectRef<String> callback) {
        this.fragment = cameraFragment;
        this.callback = callback;
    }

    @Override
    public void onFileReady(File file) {
        // callback.element is read when the file arrives, not at construction, so a value set
        // later on the shared ref appears in the log. A null file prints as null.
        Log.i("fileData", "picture " + callback.element + " saved to " + file);
    }
}
