/*
 * Takes the downloads screen out of selection mode. It hides the three selection controls, empties
 * the selected set, resets the shared selectionMode flag and the select-all box, clears the
 * selected mark on every video and redraws the whole list.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.jvm.internal.Intrinsics;

/**
 * Leaves selection mode: hides the selection controls and unselects every item.
 */
public final class ClearSelectionClickListener implements View.OnClickListener {
    public final KDownlaodsAct activity;

    public ClearSelectionClickListener(KDownlaodsAct kDownlaodsAct) {
        this.activity = kDownlaodsAct;
    }

    @Override
    public final void onClick(View view) {
        KDownlaodsAct activity = this.activity;
        boolean selecting = KDownlaodsAct.selectionMode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ImageView) activity.findViewCached(R.id.leaveit)).setVisibility(View.GONE);
        ((ImageView) activity.findViewCached(R.id.del)).setVisibility(View.GONE);
        ((CheckBox) activity.findViewCached(R.id.selectAll)).setVisibility(View.GONE);
        // Both the selected set and each item's selected flag are reset, so the two stay in
        // agreement.
        activity.selectedVideos.clear();
        // selectionMode is static, so clearing it affects every instance of the screen.
        KDownlaodsAct.selectionMode = false;
        ((CheckBox) activity.findViewCached(R.id.selectAll)).setChecked(false);
        int size = activity.videosList.size();
        for (int i = 0; i < size; i++) {
            activity.videosList.get(i).selected = false;
        }
        // A full refresh is used because any row may have changed.
        activity.getVideoAdapter().notifyDataSetChanged();
    }
}
