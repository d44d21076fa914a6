/*
 * A text label paired with a selected flag; both are public and mutable.
 */
package app.gallery.model;

public final class Option {
    public String label;
    public boolean selected;

    public Option(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
