// Stand-in for ML Kit's Latin-script recogniser options (the only script the tesseract stand-in reads, with its English data).
package com.google.mlkit.vision.text.latin;

public final class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
