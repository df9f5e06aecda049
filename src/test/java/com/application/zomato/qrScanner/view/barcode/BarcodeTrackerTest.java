package com.application.zomato.qrScanner.view.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.zomato.stubserver.TapAtCentreKt.tapAtCentre;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.application.zomato.qrScanner.view.QrCaptureActivity;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import java.time.Duration;
import com.google.android.gms.vision.barcode.Barcode;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** The scanner opened by its intent builder: a tap on the scan area opens the code panel, emptied, its field focused; a submitted code opens with the builder's query. */
    @Test
    public void aTapOnTheScanAreaOpensTheEmptiedCodePanel() {
        QrCaptureActivity activity = Robolectric.buildActivity(QrCaptureActivity.class,
                QrCaptureActivity.newIntent(RuntimeEnvironment.getApplication(), "res_id=501", null)).setup().get();
        ZTextInputField field = activity.getInputFields().get(0);
        field.getInputEditText().setText("TABLE12");
        assertFalse(field.hasFocus());

        activity.getCollapsedContainer().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("expanded", activity.getInputState());
        assertEquals(View.GONE, activity.getCollapsedContainer().getVisibility());
        assertEquals(View.VISIBLE, activity.getExpandedContainer().getVisibility());
        assertEquals("", field.getInputEditText().getText().toString());
        assertTrue(field.hasFocus());

        // A typed code goes the way of a scanned one: it opens as a deep link, with the scanner's query, and the scanner looks again.
        field.getInputEditText().setText("zomato://gold_rating?visit_id=42");
        View submit = activity.getSubmitButton();
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        float x = at[0] + submit.getWidth() / 2f, y = at[1] + submit.getHeight() / 2f;
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("zomato://gold_rating?visit_id=42&res_id=501", opened.getDataString());
        assertEquals("qr_capture", opened.getStringExtra("key_interaction_source"));
        assertEquals(View.VISIBLE, activity.getCollapsedContainer().getVisibility());

        // A code that opens no screen is told, and stays in the panel to be mended.
        activity.getCollapsedContainer().performClick();
        field.getInputEditText().setText("TABLE12");
        tapAtCentre(submit);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No page opens for this code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.getExpandedContainer().getVisibility());
    }
}
