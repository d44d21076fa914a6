// Stand-in for com.darwin.viola:still (not served): the faces found in one image, largest first.
package com.darwin.viola.still.model;

import java.util.List;

public final class Result {
    private final List<FacePortrait> facePortraits;

    public Result(List<FacePortrait> facePortraits) {
        this.facePortraits = facePortraits;
    }

    public List<FacePortrait> getFacePortraits() {
        return facePortraits;
    }
}
