// Stand-in for com.darwin.viola:still (not served): detection options (crop algorithm, minimum face size in percent of the image width, debug log).
package com.darwin.viola.still.model;

public final class FaceOptions {
    public final CropAlgorithm cropAlgorithm;
    public final int minimumFaceSize;
    public final boolean debug;

    private FaceOptions(Builder builder) {
        this.cropAlgorithm = builder.cropAlgorithm;
        this.minimumFaceSize = builder.minimumFaceSize;
        this.debug = builder.debug;
    }

    public static final class Builder {
        private CropAlgorithm cropAlgorithm = CropAlgorithm.SQUARE;
        private int minimumFaceSize = 10;
        private boolean debug;

        public Builder cropAlgorithm(CropAlgorithm cropAlgorithm) {
            this.cropAlgorithm = cropAlgorithm;
            return this;
        }

        public Builder setMinimumFaceSize(int minimumFaceSize) {
            this.minimumFaceSize = minimumFaceSize;
            return this;
        }

        public Builder enableDebug() {
            this.debug = true;
            return this;
        }

        public FaceOptions build() {
            return new FaceOptions(this);
        }
    }
}
