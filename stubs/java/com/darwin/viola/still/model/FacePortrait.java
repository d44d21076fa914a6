// Stand-in for com.darwin.viola:still (not served): one cropped face.
package com.darwin.viola.still.model;

import android.graphics.Bitmap;

public final class FacePortrait {
    private final Bitmap face;

    public FacePortrait(Bitmap face) {
        this.face = face;
    }

    public Bitmap getFace() {
        return face;
    }
}
