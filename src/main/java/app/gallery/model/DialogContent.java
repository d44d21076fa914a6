/*
 * Holds a dialog's icon resource id, title and description. Title and description are checked
 * non-null at construction, but all fields stay public and mutable.
 */
package app.gallery.model;

import kotlin.jvm.internal.Intrinsics;

public final class DialogContent {
    public int iconResId;
    public String title;
    public String description;

    public DialogContent(int iconResId, String title, String description) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "desc");
        this.iconResId = iconResId;
        this.title = title;
        this.description = description;
    }
}
