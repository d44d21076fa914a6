// Stand-in for com.darwin.viola:still (not served): how a detected face is cropped.
package com.darwin.viola.still.model;

public enum CropAlgorithm {
    SQUARE
}
