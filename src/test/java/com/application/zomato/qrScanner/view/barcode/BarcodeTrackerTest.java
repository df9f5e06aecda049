package com.application.zomato.qrScanner.view.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tracked QR code is framed on the overlay while seen, handed to the listener, and cleared when gone. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTrackerTest {

    @Test
    public void tracksOneBarcodeOnTheOverlay() {
        GraphicOverlay<BarcodeGraphic> overlay = new GraphicOverlay<>(RuntimeEnvironment.getApplication(), null);
        List<Barcode> detected = new ArrayList<>();
        BarcodeTracker tracker = new BarcodeTracker();
        tracker.overlay = overlay;
        tracker.graphic = new BarcodeGraphic(overlay);
        tracker.listener = detected::add;
        Barcode barcode = new Barcode("upi://pay?pa=table-12", new Rect(10, 10, 90, 90));

        tracker.c(barcode);
        assertTrue(overlay.graphics.contains(tracker.graphic));
        assertSame(barcode, tracker.graphic.barcode);

        tracker.d(barcode);
        assertEquals(1, detected.size());
        assertEquals("upi://pay?pa=table-12", detected.get(0).rawValue);

        tracker.b();
        assertTrue(overlay.graphics.isEmpty());
        tracker.c(barcode);
        tracker.a();
        assertTrue(overlay.graphics.isEmpty());
    }
}
