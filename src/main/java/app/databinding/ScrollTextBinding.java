/*
 * Pairs a ScrollView root with its single TextView, both set once from constructor arguments.
 */
package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ScrollTextBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView text;

  public ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }
}
