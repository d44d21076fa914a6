/*
 * Reads the EXIF orientation of an image behind a Uri and converts it to the clockwise rotation in
 * degrees needed to show the image upright.
 */
package app.network;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;

public final class ExifUtils {
    public static final float getExifRotation(Uri uri, Context context) {
        float f;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null, and that case yields 0 rather than an error.
            ExifInterface exifInterface = inputStream != null ? new ExifInterface(inputStream) : null;
            if (exifInterface != null) {
                int orientation = exifInterface.getAttributeInt("Orientation", 1);
                // Orientation 3 gives 180, 6 gives 90, 8 gives 270, and any other value, including
                // the default 1 and the mirrored ones, gives 0.
                f = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0.0f : 270.0f : 90.0f : 180.0f;
            } else {
                f = 0.0f;
            }
            return f;
        } catch (Exception unused) {
            return 0.0f;
        } finally {
            // Runs after either return above, closing the stream whenever it was opened.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeFailure) {
                    // A failing close is passed on to the caller unchecked
                    throw rethrow(closeFailure);
                }
            }
        }
    }

    // Throws the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
