/*
 * Wraps the app's vpSharedPreferences store with typed getters and setters for a few flags and
 * counters. The constructor creates one editor, shared by every setter and by callers that write
 * through the public editor field, as CameraClickListener does. Each setter calls apply, which
 * saves asynchronously.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefManager {
    public final String PREFNAME;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.PREFNAME = "vpSharedPreferences";
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("vpSharedPreferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…s(PREFNAME, PRIVATE_MODE)");
        this.pref = sharedPreferences;
        SharedPreferences.Editor edit = getPref().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "pref.edit()");
        this.editor = edit;
    }

    public final boolean isFirstDialogClick() {
        // Defaults to true, so with no stored value the dialog counts as not yet clicked.
        return getPref().getBoolean("is_first_dialog_click", true);
    }

    public final void setFirstDialogClick(boolean value) {
        this.editor.putBoolean("is_first_dialog_click", value);
        this.editor.apply();
    }

    public final SharedPreferences getPref() {
        SharedPreferences sharedPreferences = this.pref;
        // Throws Kotlin's uninitialized-property exception instead of returning null when pref is
        // unset.
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
    }

    public final int getAvailHearts() {
        return getPref().getInt("avail_hearts", 0);
    }

    public final int getListLength() {
        // With no stored values the list length is 7 and the total list length 30, while hearts
        // start at 0.
        return getPref().getInt("list_length", 7);
    }

    public final int getTotalListLength() {
        return getPref().getInt("total_list_length", 30);
    }

    public final boolean isResultPending() {
        return getPref().getBoolean("is_result_pending", false);
    }

    public final void setResultPending(boolean value) {
        this.editor.putBoolean("is_result_pending", value);
        this.editor.apply();
    }

    public final void setVidAvail(boolean value) {
        this.editor.putBoolean("is_vid_avail", value);
        this.editor.apply();
    }
}
