/*
 * Both fields are public and mutable, so a caller can change a row after creating it.
 */
package app.ai.chat.bot.ui.models;

/**
 * One row of the categories list on MainActivity: an icon resource and a title.
 */
public final class MainItem {
    public int image;
    public String title;

    public MainItem(int image, String title) {
        this.image = image;
        this.title = title;
    }
}
