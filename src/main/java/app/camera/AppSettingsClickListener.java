/*
 * Opens the system app-details settings screen for this app when a dialog button is pressed, then
 * closes the dialog. It reads the package name from the fragment's activity, so it must run while
 * the fragment is attached.
 */
package app.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final CameraFragment fragment;

    public AppSettingsClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with the app's own package name tells the settings screen which
        // app's details to show.
        Uri uri = Uri.fromParts("package", cameraFragment.requireActivity().getPackageName(), (String)null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\"package\", req…vity().packageName, null)");
        intent.setData(uri);
        cameraFragment.startActivity(intent);
        // The dialog is dismissed only after the settings activity has been started.
        dialog.dismiss();
    }
}
