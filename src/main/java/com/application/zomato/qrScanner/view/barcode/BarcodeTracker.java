/*
 * Tracks one barcode for the vision API: its callbacks add or remove a single BarcodeGraphic on a
 * GraphicOverlay and hand detected barcodes to a listener. overlay, graphic and listener are
 * public fields used without null checks, so they must be set before the tracker receives
 * callbacks.
 */
package com.application.zomato.qrScanner.view.barcode;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeTracker extends Tracker<Barcode> {
    public BarcodeGraphic graphic;
    public BarcodeListener listener;
    public GraphicOverlay<BarcodeGraphic> overlay;

    public interface BarcodeListener {
        void onBarcodeDetected(Barcode barcode);
    }

    @Override // com.google.android.gms.vision.Tracker
    public final void a() {
        GraphicOverlay<BarcodeGraphic> graphicOverlay = this.overlay;
        BarcodeGraphic barcodeGraphic = this.graphic;
        // The graphics list changes only while the overlay's lock is held, and postInvalidate is
        // called after leaving the synchronized block.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.remove(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
    }

    @Override // com.google.android.gms.vision.Tracker
    public final void b() {
        // Performs the same removal as a(), so after either callback the graphic is off the
        // overlay.
        GraphicOverlay<BarcodeGraphic> graphicOverlay = this.overlay;
        BarcodeGraphic barcodeGraphic = this.graphic;
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.remove(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
    }

    @Override // com.google.android.gms.vision.Tracker
    public final void c(Object obj) {
        Barcode barcode = (Barcode) obj;
        GraphicOverlay<BarcodeGraphic> graphicOverlay = this.overlay;
        BarcodeGraphic barcodeGraphic = this.graphic;
        // The graphic is added to the overlay first and then given the new barcode, followed by a
        // second invalidate through the graphic's own overlay field.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.add(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
        BarcodeGraphic barcodeGraphic2 = this.graphic;
        barcodeGraphic2.barcode = barcode;
        barcodeGraphic2.overlay.postInvalidate();
    }

    /**
     * Passes the barcode straight to the listener. graphic.getClass() runs first, so a null
     * graphic throws before the listener is called.
     */
    public final void d(Object obj) {
        Barcode barcode = (Barcode) obj;
        this.graphic.getClass();
        this.listener.onBarcodeDetected(barcode);
    }
}
