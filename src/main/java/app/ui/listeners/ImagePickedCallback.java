/*
 * Receives the image chosen in the photo picker, loads it as a bitmap, turns it upright using its
 * EXIF rotation and hands the result to the activity's recognizeImageText. The raw bitmap and the
 * rotation value are stored on the activity first. An unreadable image goes to OcrFailureListener,
 * and every other throwable is rethrown unchanged.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.ImageRotator;
import app.databinding.MainChatBinding;
import app.network.ExifUtils;
import androidx.activity.result.ActivityResultCallback;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ImagePickedCallback implements ActivityResultCallback {
    public final ActMainChat activity;

    public ImagePickedCallback(ActMainChat actMainChat) {
        this.activity = actMainChat;
    }

    @Override
    public final void onActivityResult(Object result) {
        // getBitmap throws IOException, which this callback cannot declare
        try {
            ActMainChat actMainChat = this.activity;
            Uri uri = (Uri) result;
            Intrinsics.checkNotNullParameter(actMainChat, "this$0");
            // A null Uri means nothing was picked, so return before the progress bar is made
            // visible.
            if (uri == null) {
                Log.d("PhotoPicker", "No media selected");
                return;
            }
            // A binding that is still null throws the uninitialized-property exception for
            // "binding" before any loading starts.
            MainChatBinding mainChatBinding = actMainChat.binding;
            if (mainChatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainChatBinding.progressBar.setVisibility(View.VISIBLE);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(actMainChat.getContentResolver(), uri);
            actMainChat.pickedBitmap = bitmap;
            float exifRotation = ExifUtils.getExifRotation(uri, actMainChat);
            actMainChat.imageRotation = exifRotation;
            // The float is truncated to an int, so only exact quarter turns match. A value of 90.0
            // rotates by 90, while 0 or any other value leaves the loaded bitmap as it is.
            // pickedBitmap keeps the unrotated image in every case.
            int rotation = (int) exifRotation;
            if (rotation == 90) {
                bitmap = ImageRotator.rotate(actMainChat.pickedBitmap, 90);
            } else if (rotation == 180) {
                bitmap = ImageRotator.rotate(actMainChat.pickedBitmap, 180);
            } else if (rotation == 270) {
                bitmap = ImageRotator.rotate(actMainChat.pickedBitmap, 270);
            }
            Intrinsics.checkNotNull(bitmap);
            actMainChat.recognizeImageText(bitmap);
        } catch (IOException unreadable) {
            new OcrFailureListener(this.activity).onFailure(unreadable);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable as it is. The unchecked cast lets a checked exception pass
     * without wrapping or a throws clause, and the RuntimeException return type only lets callers
     * write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
