package com.zomato.library.paymentskit;

import static org.junit.Assert.assertEquals;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import payments.zomato.paymentkit.tracking.PaymentTracker;

/**
 * Payments analytics: the app's start hands this tracker to the payment kit, so an event the kit
 * tracks is stored in the secondary Firebase app's "events" collection with the device context
 * and a 15-day expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTrackingHelperTest {

    @Test
    public void paymentEventIsStoredWithDefaultExpiry() {
        long before = System.currentTimeMillis();

        PaymentTracker.trackEvent("payment_started", "upi", null, "order-1", null);

        List<Map<String, Object>> events = FirebaseFirestore.getInstance(FirebaseApp.getInstance("secondary"))
                .collection("events").getDocuments();
        Map<String, Object> event = events.get(events.size() - 1);
        assertEquals("payment_started", event.get("ename"));
        assertEquals("upi", event.get("var1"));
        assertEquals("order-1", event.get("var3"));
        assertEquals("android", event.get("source"));
        long time = (Long) event.get("time");
        assertEquals(true, time >= before);
        Timestamp expiresAt = (Timestamp) event.get("expires_at");
        assertEquals(time / 1000 + 15L * 24 * 3600, expiresAt.getSeconds());
        assertEquals(0, expiresAt.getNanoseconds());
    }
}
