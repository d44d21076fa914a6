// Stand-in for ML Kit's Text result: the recognised text as one string.
package com.google.mlkit.vision.text;

public final class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
