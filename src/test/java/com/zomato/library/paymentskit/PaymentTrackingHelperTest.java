package com.zomato.library.paymentskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function8;

/**
 * Payments analytics: an event handed to the payment kit's tracking method is stored in the
 * secondary Firebase app's "events" collection with the device context and a 15-day expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTrackingHelperTest {

    @Test
    public void paymentEventIsStoredWithDefaultExpiry() {
        Function8<String, String, String, String, String, String, String, Integer, kotlin.Unit> track =
                PaymentTrackingHelper.INSTANCE.getTrackingMethod();
        long before = System.currentTimeMillis();

        track.invoke("payment_started", "upi", null, "order-1", null, "ZOMATO", "2.1", null);

        List<Map<String, Object>> events = FirebaseFirestore.getInstance(FirebaseApp.getInstance("secondary"))
                .collection("events").getDocuments();
        Map<String, Object> event = events.get(events.size() - 1);
        assertEquals("payment_started", event.get("ename"));
        assertEquals("upi", event.get("var1"));
        assertFalse("null vars are left out", event.containsKey("var2"));
        assertEquals("order-1", event.get("var3"));
        assertEquals("ZOMATO", event.get("var5"));
        assertEquals("android", event.get("source"));
        long time = (Long) event.get("time");
        assertEquals(true, time >= before);
        Timestamp expiresAt = (Timestamp) event.get("expires_at");
        assertEquals(time / 1000 + 15L * 24 * 3600, expiresAt.getSeconds());
        assertEquals(0, expiresAt.getNanoseconds());
    }
}
