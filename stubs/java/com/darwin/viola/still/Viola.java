// Stand-in for com.darwin.viola:still (not served): checks and rescales the bitmap as the app's inlined copy of it did, finds faces with Debian's OpenCV Java bindings (libopencv-java; haar cascade from opencv-data) and crops each one square.
package com.darwin.viola.still;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.darwin.viola.still.model.FaceDetectionError;
import com.darwin.viola.still.model.FaceOptions;
import com.darwin.viola.still.model.FacePortrait;
import com.darwin.viola.still.model.Result;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Viola {
    static final String CASCADE = "/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml";
    private static CascadeClassifier classifier;

    private final FaceDetectionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Viola(FaceDetectionListener listener) {
        this.listener = listener;
    }

    /**
     * Of faceOptions, only debug and minimumFaceSize are read here, and every face is cropped
     * square.
     */
    public void detectFace(Bitmap bitmap, FaceOptions faceOptions) {
        boolean debug = faceOptions.debug;
        if (debug) Log.d("Viola", "Verifying external plugin configurations.");
        boolean isLandscape = bitmap.getWidth() > bitmap.getHeight();
        boolean isValid = (!isLandscape || bitmap.getWidth() >= 480 && bitmap.getHeight() >= 360)
                && (isLandscape || bitmap.getWidth() >= 360 && bitmap.getHeight() >= 480);
        if (!isValid) {
            if (debug) Log.d("Viola", "The given input bitmap is not valid, terminating image processing.");
            fail(FaceDetectionError.LOW_RESOLUTION, "Provide an image with dimensions of at least 480x360 pixels.");
            return;
        }
        if (debug) Log.d("Viola", "Re-scaling input bitmap for fast image processing.");
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        int finalWidth = 720;
        int finalHeight = 1280;
        if (720f / 1280f > ratio) {
            finalWidth = (int) (1280f * ratio);
        } else {
            finalHeight = (int) (720f / ratio);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);

        Rect[] faces = findFaces(scaled, Math.max(1, finalWidth * faceOptions.minimumFaceSize / 100));
        if (faces.length == 0) {
            fail(FaceDetectionError.NO_FACE_DETECTED, "No face found in the given image.");
            return;
        }
        Arrays.sort(faces, (a, b) -> Integer.compare(b.width * b.height, a.width * a.height));
        List<FacePortrait> portraits = new ArrayList<>();
        for (Rect face : faces) {
            // Square crop around the face with room for hair and chin, kept inside the image
            int side = Math.min(Math.min(finalWidth, finalHeight), (int) (Math.max(face.width, face.height) * 1.6f));
            int left = Math.max(0, Math.min(finalWidth - side, face.x + face.width / 2 - side / 2));
            int top = Math.max(0, Math.min(finalHeight - side, face.y + face.height / 2 - side / 2));
            portraits.add(new FacePortrait(Bitmap.createBitmap(scaled, left, top, side, side)));
        }
        if (debug) Log.d("Viola", "Faces found: " + portraits.size());
        Result result = new Result(portraits);
        mainHandler.post(() -> listener.onFaceDetected(result));
    }

    private void fail(FaceDetectionError error, String message) {
        mainHandler.post(() -> listener.onFaceDetectionFailed(error, message));
    }

    /** Grey-level copy of the bitmap handed to OpenCV's frontal-face haar cascade. */
    private static synchronized Rect[] findFaces(Bitmap bitmap, int minFace) {
        if (classifier == null) {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
            classifier = new CascadeClassifier(CASCADE);
            if (classifier.empty()) throw new IllegalStateException("Cannot load " + CASCADE);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] grey = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000);
        }
        Mat mat = new Mat(height, width, CvType.CV_8UC1);
        mat.put(0, 0, grey);
        Imgproc.equalizeHist(mat, mat);
        MatOfRect found = new MatOfRect();
        classifier.detectMultiScale(mat, found, 1.1, 5, 0, new Size(minFace, minFace), new Size());
        Rect[] faces = found.toArray();
        mat.release();
        found.release();
        return faces;
    }
}
