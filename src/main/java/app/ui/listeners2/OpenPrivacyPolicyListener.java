/*
 * Opens the fixed privacy policy web page with an ACTION_VIEW intent when clicked.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyPolicyListener implements View.OnClickListener { public final FirstActivity activity; public OpenPrivacyPolicyListener(FirstActivity activity) { this.activity = activity; }
    /**
     * Any exception is swallowed, such as ActivityNotFoundException when no app can show the page,
     * so the click then has no effect.
     */
    @Override public final void onClick(View view) { FirstActivity a = activity; int d = FirstActivity.DEFAULT_FLAGS; Intrinsics.checkNotNullParameter(a, "this$0"); try { Intent i = new Intent("android.intent.action.VIEW"); i.setData(Uri.parse("https://policy.example/2022/11/PrivacyPolicy.html")); a.startActivity(i); } catch (Exception ignored) { } } }
