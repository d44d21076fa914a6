// Stand-in for com.darwin.viola:still (not served): why face detection failed.
package com.darwin.viola.still.model;

public enum FaceDetectionError {
    LOW_RESOLUTION,
    NO_FACE_DETECTED
}
