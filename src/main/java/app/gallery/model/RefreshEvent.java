/*
 * Carries one refresh flag, which is false until set.
 */
package app.gallery.model;

public final class RefreshEvent {
    public boolean refresh;
}
