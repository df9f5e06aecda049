/*
 * RecyclerView whose height can be capped by maxHeight, set from XML or in code; -1 leaves the
 * parent's height spec untouched.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.StyleableAttrs;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight = -1;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    // Caps the measured height at maxHeight when one is set.
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so a maxHeight of 600 limits the list to 600
        // px however much room the parent offers.
        super.onMeasure(widthSpec, this.maxHeight != -1 ? MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE) : heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.maxHeightAttrs);
        // Index 0 of maxHeightAttrs; if the attribute is absent, -1 is kept, which means no cap.
        this.maxHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
    }
}
