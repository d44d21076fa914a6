// Stand-in for com.darwin.viola:still (not served): the listener that receives the face detection outcome.
package com.darwin.viola.still;

import com.darwin.viola.still.model.FaceDetectionError;
import com.darwin.viola.still.model.Result;

public interface FaceDetectionListener {
    void onFaceDetected(Result result);

    void onFaceDetectionFailed(FaceDetectionError error, String message);
}
