/*
 * Leaves selection mode on the Downloads screen. It hides the leaveit, del and selectAll views,
 * empties the fragment's selected list, resets the shared selection flag and unticks every video,
 * then redraws the whole grid.
 */
package app.camera;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;
import com.evrozo.faceaianimator.pictalk.sbActivities.KDownlaodsAct;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final DownloadsFragment fragment;

    public ClearSelectionClickListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((ImageView) fragment.findCachedViewById(R.id.leaveit)).setVisibility(8);
        ((ImageView) fragment.findCachedViewById(R.id.del)).setVisibility(8);
        ((CheckBox) fragment.findCachedViewById(R.id.selectAll)).setVisibility(8);
        fragment.selectedVideos.clear();
        // The flag is static, so every reader of KDownlaodsAct sees it, not just this fragment.
        KDownlaodsAct.selectionMode = false;
        ((CheckBox) fragment.findCachedViewById(R.id.selectAll)).setChecked(false);
        int size = fragment.videos.size();
        int i = 0;
        // Each item's selected flag is cleared so that rebinding shows no ticks;
        // notifyDataSetChanged then rebinds all rows at once.
        while (i < size) {
            fragment.videos.get(i).selected = false;
            i++;
        }
        fragment.getVideoAdapter().notifyDataSetChanged();
    }
}
