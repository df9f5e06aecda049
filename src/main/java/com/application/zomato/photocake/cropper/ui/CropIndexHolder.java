/*
 * Holds a single integer index, fixed once by the constructor.
 */
package com.application.zomato.photocake.cropper.ui;

public final class CropIndexHolder {
    public final int index;

    public CropIndexHolder(int index) {
        this.index = index;
    }
}
