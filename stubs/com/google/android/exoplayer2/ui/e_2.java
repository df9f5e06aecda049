// Stand-in for ExoPlayer 2's default time bar under its R8-renamed name: the first commit animates its private
// scrubber scale and redraws its private seek bounds, which the served library keeps private. Called members only.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class e_2 extends View {
    /** The seek bar's bounds, inside which the scrubber is drawn. */
    public final Rect a = new Rect();
    /** The scrubber's scale: 0 hides it, 1 is its full size. */
    public float F = 1f;

    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public e_2(Context context) {
        super(context);
        scrubberPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        a.set(getPaddingLeft(), 0, w - getPaddingRight(), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = a.height() / 2f * F;
        if (radius > 0) canvas.drawCircle(a.left + radius, a.exactCenterY(), radius, scrubberPaint);
    }

    /** Ends a scrub ([canceled] when it was cancelled): the scrubber is released and redrawn. */
    public void f(boolean canceled) {
        setPressed(false);
        invalidate();
    }
}
