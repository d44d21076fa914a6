/*
 * A name with a boxed selected flag; selected is null until setSelected autoboxes a value.
 */
package app.gallery.model;

public final class ToggleItem {
    public String name;
    public Boolean selected;

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
