/*
 * Holds a NestedScrollView root together with a title TextView and a RecyclerView list, all
 * supplied by the caller.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedScrollBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is title then list, the reverse of the field declarations.
   */
  public NestedScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView title,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }
}
