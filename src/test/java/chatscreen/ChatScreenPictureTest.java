/*
 * Checks the gallery path of the chat screen's camera button. Text recognised in the picked
 * picture goes into both input fields, and a file that cannot be opened ends with the progress bar
 * hidden and an error toast. Each test clicks the camera button, chooses the gallery in the
 * dialog, takes the intent sent for a result and answers it with a file URI. NATIVE graphics mode
 * and the DecodingMediaStore shadow make getBitmap return the picture's real pixels instead of a
 * blank 100x100 bitmap.
 */
package chatscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The text recogniser stand-in runs Debian's tesseract on the picked picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ChatScreenPictureTest.DecodingMediaStore.class)
public class ChatScreenPictureTest extends ChatScreenRig {

    /** Robolectric's MediaStore hands back a blank 100x100 bitmap; this decodes the picked file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                // decodeStream returns null when the bytes are not an image.
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void aPicturesTextLandsInThePrompt() throws Exception {
        // The resource is copied to a real file because the picker result must carry a file URI.
        File picture = File.createTempFile("picked", ".png");
        try (InputStream png = getClass().getResourceAsStream("/chatscreen/hello_world.png")) {
            Files.copy(png, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ActMainChat activity = open(null).get();

        activity.binding.cameraButton.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.imageGallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult delivers the result to the activity as the system picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Recognition finishes asynchronously, so the looper is driven until the field fills.
        waitFor(() -> activity.binding.searchEditText.getText().length() > 0);

        assertEquals("HELLO WORLD", activity.binding.searchEditText.getText().toString());
        assertEquals("HELLO WORLD", activity.binding.searchTopEditText.getText().toString());
        picture.delete();
    }

    @Test
    public void aPictureThatCannotBeReadSaysSo() throws Exception {
        ActMainChat activity = open(null).get();
        activity.binding.cameraButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageGallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file is never created, so opening it fails.
        File gone = new File(activity.getCacheDir(), "gone.png");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        // No wait is needed here, because the test expects the failure to be handled before
        // receiveResult returns.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("Error in getting text. Try again", ShadowToast.getTextOfLatestToast());
    }
}
