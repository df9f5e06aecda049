/*
 * Draws one barcode on the overlay: a green four-pixel outline around its bounding box and, when
 * it has a value, white 36-pixel text just below. The overlay calls draw on the UI thread, while
 * the barcode field can be replaced from elsewhere.
 */
package com.application.zomato.qrScanner.view.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Frames the tracked barcode on the overlay and writes the value read under it. Draws nothing
 * until BarcodeTracker hands it a barcode.
 */
public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    /**
     * Volatile, so a barcode written off the UI thread is seen by the next draw on the UI thread.
     */
    public volatile Barcode barcode;
    private final Paint framePaint = new Paint();
    private final Paint textPaint = new Paint();

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        framePaint.setColor(Color.GREEN);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(36f);
    }

    @Override
    public void draw(Canvas canvas) {
        // The field is read once so that the null check and every use below apply to the same
        // barcode.
        Barcode current = barcode;
        if (current == null || current.boundingBox == null) {
            return;
        }
        canvas.drawRect(current.boundingBox, framePaint);
        if (current.rawValue != null) {
            // The text's baseline sits one text size below the box, so the text hangs under the
            // frame; for example, a bottom of 200 puts the baseline at 236.
            canvas.drawText(current.rawValue, current.boundingBox.left, current.boundingBox.bottom + textPaint.getTextSize(), textPaint);
        }
    }
}
