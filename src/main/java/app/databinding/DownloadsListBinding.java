/*
 * Gives typed access to the downloads screen's views: bind looks each one up by id in the root and
 * passes them to the constructor, which keeps the list, title, two icons and the select-all box.
 * The root must be a RelativeLayout, or the cast in bind throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

public final class DownloadsListBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView leaveit;

  @NonNull
  public final CheckBox selectAll;

  /**
   * deleteIcon and leaveSelectionIcon are both ImageViews in that order, so swapping them compiles but crosses
   * the icons: deleteIcon is del and leaveSelectionIcon is leaveit.
   */
  public DownloadsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView leaveSelectionIcon, @NonNull TextView title, @NonNull CheckBox checkbox,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView list) {
    // title is filled from the view with id nodownloads, and the progress bar and root are
    // accepted but not stored.
    this.title = title;
    this.list = list;
    this.del = deleteIcon;
    this.leaveit = leaveSelectionIcon;
    this.selectAll = checkbox;
  }

  /** Binds kh_frag_download's views. */
  @NonNull
  public static DownloadsListBinding bind(@NonNull View rootView) {
    // An id absent from the inflated layout gives null, which the matching field then holds.
    return new DownloadsListBinding((RelativeLayout) rootView, rootView.findViewById(R.id.del),
        rootView.findViewById(R.id.leaveit), rootView.findViewById(R.id.nodownloads),
        rootView.findViewById(R.id.selectAll), rootView.findViewById(R.id.videosProgress),
        rootView.findViewById(R.id.vidrecycler));
  }
}
