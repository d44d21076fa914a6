/*
 * Wraps a single CoordinatorLayout as a binding root, set once through the constructor.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public CoordinatorBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }
}
