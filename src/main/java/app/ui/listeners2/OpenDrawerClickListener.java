/*
 * Click handler that slides FirstActivity's navigation drawer open from the start edge: the left
 * in left-to-right layouts, the right in right-to-left ones.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evrozo.faceaianimator.pictalk.sbActivities.FirstActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDrawerClickListener implements View.OnClickListener {
    public final FirstActivity activity;

    @Override
    public final void onClick(View view) {
        FirstActivity firstActivity = this.activity;
        Intrinsics.checkNotNullParameter(firstActivity, "this$0");
        DrawerLayout drawerLayout = firstActivity.drawerLayout;
        // A null drawerLayout fails here with a NullPointerException instead of at the openDrawer
        // call.
        Intrinsics.checkNotNull(drawerLayout);
        // Throws IllegalArgumentException when no drawer view exists for START.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public OpenDrawerClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }
}
