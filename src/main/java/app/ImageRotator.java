/*
 * Rotates a bitmap by the given degrees through a Matrix and returns a new bitmap built from the
 * whole source.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** The same rotation as CameraFragment.rotateBitmap, for the chat screen's picked pictures. */
public final class ImageRotator {
    private ImageRotator() {
    }

    /** The source bitmap is recycled, so callers must use only the returned bitmap afterwards. */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        // Passing true filters the pixels. At 90 degrees a 400x300 source gives a 300x400 result,
        // because the rotated bounds swap width and height.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
        bitmap.recycle();
        return bmp;
    }
}
