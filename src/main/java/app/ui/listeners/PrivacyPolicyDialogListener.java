/*
 * Builds and shows the privacy policy dialog on each click. It inflates the policy layout, stores
 * its text view, its scroll view and a fresh StringBuilder on the activity, and starts a
 * PrivacyLoader thread for that activity. It then creates the dialog with a transparent window
 * background and wires the dialog's button to a ChatQuickQuestDialogDismissListener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.cleverbot.activity.ChatQuickQuestAct;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDialogListener implements View.OnClickListener {
    public final ChatQuickQuestAct owner;

    public PrivacyPolicyDialogListener(ChatQuickQuestAct chatQuickQuestAct) {
        this.owner = chatQuickQuestAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatQuickQuestAct chatQuickQuestAct = this.owner;
        Intrinsics.checkNotNullParameter(chatQuickQuestAct, "this$0");
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(chatQuickQuestAct);
        LayoutInflater layoutInflater = chatQuickQuestAct.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View policyView = layoutInflater.inflate(R.layout.policy_dialog, null);
        Intrinsics.checkNotNullExpressionValue(policyView, "inflater.inflate(R.layout.policy_dialog, null)");
        alertDialogBuilder.setView(policyView);
        chatQuickQuestAct.privacyText = (TextView) policyView.findViewById(R.id.privacyData);
        // These fields are set before the loader thread starts, so the thread sees this click's
        // views and an empty builder. Each click replaces them.
        chatQuickQuestAct.privacyBuilder = new StringBuilder();
        ScrollView scrollView = (ScrollView) policyView.findViewById(R.id.scrollEndPri);
        chatQuickQuestAct.privacyScroll = scrollView;
        if (scrollView != null) {
            // Scrollbars stay visible instead of fading out.
            scrollView.setScrollbarFadingEnabled(false);
        }
        // The loader runs on its own thread, in parallel with the dialog setup below.
        new Thread(new PrivacyLoader(chatQuickQuestAct)).start();
        try {
            chatQuickQuestAct.privacyDialog = alertDialogBuilder.create();
            Intrinsics.checkNotNull(chatQuickQuestAct.privacyDialog);
            if (chatQuickQuestAct.privacyDialog.getWindow() != null) {
                Dialog dialog = chatQuickQuestAct.privacyDialog;
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A ColorDrawable with color 0 is fully transparent, so only the inflated
                        // layout's own background shows.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textView = (TextView) policyView.findViewById(R.id.privacyButton);
        boolean wasShowing = false;
        // If the dialog is already showing, it is dismissed and not shown again; otherwise it is
        // shown. If create threw, privacyDialog keeps whatever value it held before.
        if (chatQuickQuestAct.privacyDialog != null) {
            Intrinsics.checkNotNull(chatQuickQuestAct.privacyDialog);
            if (chatQuickQuestAct.privacyDialog.isShowing()) {
                AppCompatDialog appDialog = chatQuickQuestAct.privacyDialog;
                if (appDialog != null) {
                    appDialog.dismiss();
                }
                wasShowing = true;
            }
        }
        if (!wasShowing) {
            Dialog dialog2 = chatQuickQuestAct.privacyDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
        textView.setOnClickListener(new ChatQuickQuestDialogDismissListener(chatQuickQuestAct));
    }
}
