/*
 * Stores a RelativeLayout root with an action button, an icon, and title and subtitle texts, all
 * supplied by the caller through the public constructor. The constructor also takes a LinearLayout
 * and a second RelativeLayout but assigns neither, so the binding keeps no reference to those two
 * views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class PanelBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public PanelBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ImageView iconView, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

}
