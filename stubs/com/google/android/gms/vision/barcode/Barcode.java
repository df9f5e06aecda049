package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

/**
 * Stand-in for the Mobile Vision SDK's Barcode (play-services-vision, not served here): the value
 * a detector read from a frame, and where in the frame it was.
 */
public class Barcode {
    public String rawValue;
    public Rect boundingBox;

    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }
}
