/*
 * Receives the outcome of a CameraX file capture started by CameraClickListener. On failure it
 * posts CaptureErrorRunnable to the main thread and logs the error. On success it decodes the
 * saved file into a bitmap, stores it in the fragment's inputBitmap and starts face detection.
 * Both callbacks run on the executor given to takePicture.
 */
package app.camera;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    /**
     * The file the capture was told to write. It is kept here because success decodes it back from
     * this path.
     */
    public final File savedFile;
    public final CameraFragment fragment;

    public ImageSaveCallback(File file, CameraFragment cameraFragment) {
        this.savedFile = file;
        this.fragment = cameraFragment;
    }

    @Override
    public void onError(ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        // Posted to the main looper because this method runs on the capture executor, not the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        final CameraFragment fragment = this.fragment;
        handler.post(new CaptureErrorRunnable(fragment));
        Log.i("fileData", Intrinsics.stringPlus("Error taking photo:", exc));
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        try {
            Bitmap bitmap;
            CameraFragment fragment;
            Intrinsics.checkNotNullParameter(outputFileResults, "outputFileResults");
            Log.i("fileData", Intrinsics.stringPlus("The image has been saved in ", this.savedFile.getAbsolutePath()));
            Uri photoUri = Uri.fromFile(this.savedFile);
            Intrinsics.checkNotNullExpressionValue(photoUri, "fromFile(this)");
            // On API 33 and above the image is decoded with ImageDecoder through the activity's
            // content resolver; lower levels use the fragment's decodeSampledBitmap.
            if (Build.VERSION.SDK_INT >= 33) {
                if (Build.VERSION.SDK_INT >= 28) {
                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.fragment.requireActivity().getContentResolver(), photoUri));
                } else {
                    fragment = this.fragment;
                    bitmap = MediaStore.Images.Media.getBitmap(fragment.requireContext().getContentResolver(), photoUri);
                }
            } else {
                fragment = this.fragment;
                bitmap = fragment.decodeSampledBitmap(photoUri);
            }
            fragment = this.fragment;
            // The bitmap is stored before runFaceDetection is called, and both run on the capture
            // executor thread. A decode failure leaves through rethrow as an unchecked throwable.
            fragment.inputBitmap = bitmap;
            fragment.runFaceDetection();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
