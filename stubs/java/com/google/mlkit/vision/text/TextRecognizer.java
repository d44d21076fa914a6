// Stand-in for ML Kit's on-device TextRecognizer: writes the bitmap to a temp PNG and hands it to Debian's `tesseract` command.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Recognition runs on a background thread; the returned Task completes with the text tesseract
 * printed (trimmed), or fails when tesseract cannot be run or exits with an error.
 */
public final class TextRecognizer {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> result = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmapInternal();
        if (image.getRotationDegrees() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Bitmap source = bitmap;
        WORKER.execute(() -> {
            File png = null;
            try {
                png = File.createTempFile("ocr", ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    source.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Process tesseract = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String printed = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                int exit = tesseract.waitFor();
                if (exit != 0) {
                    throw new IOException("tesseract exited with " + exit);
                }
                result.setResult(new Text(printed.trim()));
            } catch (Exception e) {
                result.setException(e);
            } finally {
                if (png != null) {
                    png.delete();
                }
            }
        });
        return result.getTask();
    }

    public void close() {
    }
}
