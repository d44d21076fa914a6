/*
 * Lets the user choose one image for the chat screen by a route chosen from the device's SDK
 * level. Up to SDK 28 it checks a read permission, then either opens a PICK intent or requests
 * that permission. From 29 to 32 it opens a PICK intent on external images directly. From 33 it
 * launches the system photo picker through the activity's imagePickLauncher. Results come back to
 * ActMainChat under pickImageRequestCode or through the launcher's callback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ActMainChat;

public final class ImagePickListener implements View.OnClickListener {
    public final ActMainChat chatActivity;

    public ImagePickListener(ActMainChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        ActMainChat activity = this.chatActivity;
        // Any open image dialog is dismissed first, so the picker is not shown on top of it.
        Dialog dialog = activity.imageDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 28) {
            boolean granted = sdkInt >= 33
                    ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0
                    : ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;

            if (granted) {
                try {
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // Failures to start the picker, such as no app handling PICK, are silently
                    // ignored.
                    activity.startActivityForResult(intent, activity.pickImageRequestCode);
                } catch (Exception e) {
                }
            } else if (sdkInt >= 33) {
                // Request code 113 identifies this request in the activity's permission-result
                // callback.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 113);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 113);
            }
        } else if (sdkInt >= 33) {
            // Android 13+: launch the system photo picker for images
            ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.imagePickLauncher;
            ActivityResultContracts.PickVisualMedia.SingleMimeType mediaType = new ActivityResultContracts.PickVisualMedia.SingleMimeType("image/*");
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
            launcher.launch(request, null);
        } else {
            Intent intent = new Intent("android.intent.action.PICK");
            // On SDK 29 to 32 no permission check is made here. The intent targets the MediaStore
            // external images collection and, unlike the older branch, is not wrapped in a catch.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, activity.pickImageRequestCode);
        }
    }
}
