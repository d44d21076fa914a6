/*
 * Makes CameraFragment.isNetworkAvailable, given the fragment's context, the only gate before
 * starting KDialogueListAct. netWasOff is the state carried between taps: the failure path writes
 * it and the success path forwards it. requireContext and requireActivity throw
 * IllegalStateException when the fragment is not attached, so the listener only works while it is.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.evrozo.faceaianimator.pictalk.sbActivities.KDialogueListAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the dialogue list only when the network is available. Otherwise it sets netWasOff and shows
 * a toast.
 */
public final class OpenDialogueListClickListener implements View.OnClickListener {

    public final CameraFragment fragment;

    public OpenDialogueListClickListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment cameraFragment = this.fragment;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        Intent intent;
        // Both branches are identical, so the SDK version does not change the outcome.
        if (Build.VERSION.SDK_INT >= 33) {
            Context context = cameraFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            if (cameraFragment.isNetworkAvailable(context)) {
                intent = new Intent(cameraFragment.requireActivity(), KDialogueListAct.class);
                // netWasOff is sent as "isNetOff". After one failed attempt, later successful
                // launches from this fragment carry true.
                cameraFragment.startActivity(intent.putExtra("isNetOff", cameraFragment.netWasOff));
                // Returning here skips the code below, so a successful launch never writes
                // netWasOff.
                return;
            }
        } else {
            Context context = cameraFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            if (cameraFragment.isNetworkAvailable(context)) {
                intent = new Intent(cameraFragment.requireActivity(), KDialogueListAct.class);
                cameraFragment.startActivity(intent.putExtra("isNetOff", cameraFragment.netWasOff));
                return;
            }
        }

        // Once set, netWasOff stays true; nothing in this listener clears it.
        cameraFragment.netWasOff = true;
        // The toast uses the application context, so it does not depend on this fragment's
        // activity.
        Toast.makeText(cameraFragment.requireContext().getApplicationContext(), (CharSequence)"Please connect with internet first", Toast.LENGTH_SHORT).show();
    }
}
