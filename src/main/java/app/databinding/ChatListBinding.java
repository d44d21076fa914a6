package app.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatListBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * addIcon and closeIcon are both ImageViews in that order, so swapping them compiles but crosses
   * the icons. Only title and list are kept.
   */
  public ChatListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView closeIcon, @NonNull TextView title, @NonNull CheckBox checkbox,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView list) {
    this.title = title;
    this.list = list;
  }
}
