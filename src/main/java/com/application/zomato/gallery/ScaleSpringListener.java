/*
 * A Rebound spring listener that scales a view evenly around a fixed pivot. On each spring update
 * it reapplies the pivot, then sets both scaleX and scaleY to the spring's current value. Both
 * branches of the type switch do the same work, so type does not change the result.
 */
package com.application.zomato.gallery;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;

public final class ScaleSpringListener extends SimpleSpringListener {
    public final /* synthetic */ float pivotX;
    public final /* synthetic */ float pivotY;
    public final /* synthetic */ int type;
    public final /* synthetic */ View view;

    /**
     * The pivot coordinates are in the view's own pixels, as setPivotX and setPivotY expect.
     */
    public /* synthetic */ ScaleSpringListener(float pivotX, float pivotY, int type, View view) {
        this.type = type;
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    private final void clearAnimation() {
    }

    private final void resetPivot() {
    }

    @Override // com.facebook.rebound.SimpleSpringListener
    public final void onSpringUpdate(com.facebook.rebound.Spring spring) {
        switch (this.type) {
            case 0:
                // The double is narrowed to float. A current value of 1.2 makes the view 20%
                // larger on both axes around (pivotX, pivotY).
                float f = (float) spring.getCurrentValue();
                float f2 = this.pivotX;
                View view = this.view;
                // The pivot is set on every update, so the scaling stays anchored at the given
                // point even if the pivot was changed elsewhere in between.
                view.setPivotX(f2);
                view.setPivotY(this.pivotY);
                view.setScaleX(f);
                view.setScaleY(f);
                return;
            default:
                float f3 = (float) spring.getCurrentValue();
                float f4 = this.pivotX;
                View view2 = this.view;
                view2.setPivotX(f4);
                view2.setPivotY(this.pivotY);
                view2.setScaleX(f3);
                view2.setScaleY(f3);
                return;
        }
    }

    public final void b() {
        switch (this.type) {
        }
    }
}
