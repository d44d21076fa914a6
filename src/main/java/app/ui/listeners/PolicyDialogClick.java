/*
 * Click listener on the main activity that builds a policy dialog from a layout. It hands the
 * layout's text view and scroll view, plus a fresh StringBuilder, to the activity. It then starts
 * a background thread running PrivacyTextLoader to fill them. The new dialog replaces
 * activity.dialog, gets a transparent window background, and is shown unless the stored dialog
 * reports it is already showing. The layout's button then gets a MainDialogDismissListener. All
 * state is shared through the activity's fields, so they are assigned before the loader thread
 * starts.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.MainActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyDialogClick implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int companion = MainActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated with a null parent because the dialog builder, not a view group, hosts the
        // layout; layout params on the XML root are therefore not applied.
        View layout = inflater.inflate(R.layout.policy_dialog, null);
        Intrinsics.checkNotNullExpressionValue(layout, "inflater.inflate(R.layout.policy_dialog, null)");
        builder.setView(layout);
        activity.privacyDataText = (TextView) layout.findViewById(R.id.privacyData);
        activity.privacyTextBuilder = new StringBuilder();
        activity.scrollView = (ScrollView) layout.findViewById(R.id.scrollEndPri);
        ScrollView scrollView = activity.scrollView;
        if (scrollView != null) {
            // Keeps the scrollbar permanently visible instead of fading, so the user can see the
            // text scrolls.
            scrollView.setScrollbarFadingEnabled(false);
        }
        // The fields above are written before Thread.start, so the loader thread is guaranteed to
        // see them.
        new Thread(new PrivacyTextLoader(activity)).start();
        try {
            AlertDialog create = builder.create();
            activity.dialog = create;
            Intrinsics.checkNotNull(create);
            if (create.getWindow() != null) {
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Colour 0 is fully transparent, so only the inflated layout's own
                        // background shows around the content.
                        ColorDrawable colorDrawable = new ColorDrawable(0);
                        window.setBackgroundDrawable(colorDrawable);
                    }
                }
            }
        } catch (Exception e) {
            // Errors while creating or styling the dialog are only printed; the show step below
            // still runs with whatever activity.dialog then holds.
            e.printStackTrace();
        }
        TextView privacyButton = (TextView) layout.findViewById(R.id.privacyButton);
        Dialog dialog2 = activity.dialog;
        boolean showing;
        if (dialog2 == null) {
            showing = false;
        } else {
            Intrinsics.checkNotNull(dialog2);
            showing = dialog2.isShowing();
        }
        // Toggle the policy dialog
        if (!showing) {
            Dialog dialog3 = activity.dialog;
            if (dialog3 != null) {
                dialog3.show();
            }
        } else {
            AppCompatDialog appDialog = activity.dialog;
            if (appDialog != null) {
                appDialog.dismiss();
            }
        }
        privacyButton.setOnClickListener(new MainDialogDismissListener(activity));
    }

    public PolicyDialogClick(MainActivity activity) {
        this.activity = activity;
    }
}
