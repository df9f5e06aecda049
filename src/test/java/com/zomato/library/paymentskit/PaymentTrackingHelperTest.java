/*
 * Calls PaymentTracker.trackEvent and then looks for the event in two places. The first is the
 * "events" collection in the Firestore of the Firebase app named "secondary"; the second is the
 * SQLite cache kept by Jumbo's JCacheManager. The Firestore check reads the newest document and
 * compares the name, var1, var3, source and an expiry worked out from the stored time. The Jumbo
 * check drains two background executors before it queries the cache table, because the row is
 * written off the test thread.
 */
package com.zomato.library.paymentskit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.library.zomato.jumbo2.JCacheManager;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.JumboEventManager;

import org.json.JSONObject;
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
        // Taken before tracking, so the stored time can be checked to be no earlier than the call.
        long before = System.currentTimeMillis();

        PaymentTracker.trackEvent("payment_started", "upi", null, "order-1", null);

        List<Map<String, Object>> events = FirebaseFirestore.getInstance(FirebaseApp.getInstance("secondary"))
                .collection("events").getDocuments();
        // Only the newest document is read, so older events in the same collection don't affect
        // the checks.
        Map<String, Object> event = events.get(events.size() - 1);
        assertEquals("payment_started", event.get("ename"));
        assertEquals("upi", event.get("var1"));
        assertEquals("order-1", event.get("var3"));
        assertEquals("android", event.get("source"));
        long time = (Long) event.get("time");
        assertEquals(true, time >= before);
        Timestamp expiresAt = (Timestamp) event.get("expires_at");
        // Expiry is in whole seconds: the time in milliseconds divided by 1000, plus 15 days
        // (1,296,000 s). For example, 1,700,000,000,123 ms gives 1,700,000,000 + 1,296,000 =
        // 1,701,296,000 s, with zero nanoseconds.
        assertEquals(time / 1000 + 15L * 24 * 3600, expiresAt.getSeconds());
        assertEquals(0, expiresAt.getNanoseconds());
    }

    @Test
    public void paymentEventIsLoggedToJumbo() throws Exception {
        PaymentTracker.trackEvent("payment_failed", "card", null, "order-2", null);

        // Jumbo builds the envelope on its worker, the cache inserts on its own thread.
        Jumbo.worker.submit(() -> null).get();
        JCacheManager cache = JumboEventManager.getInstance().getCacheManager();
        // Waiting on an empty task acts as a barrier: if the executor runs tasks in the order they
        // were submitted, the insert queued before it has already finished.
        cache.getWorker().submit(() -> null).get();
        JSONObject value = null;
        // try-with-resources closes the cursor; every row is scanned because the cache can hold
        // other events too.
        try (Cursor rows = cache.getReadableDatabase().rawQuery("SELECT cache_data FROM " + JCacheManager.TABLE_NAME, null)) {
            while (rows.moveToNext()) {
                // Each row's cache_data is JSON whose payload field is itself a JSON string, so it
                // is parsed twice.
                JSONObject payload = new JSONObject(new JSONObject(rows.getString(0)).getString("payload"));
                JSONObject event = payload.optJSONObject("value");
                // A row counts only if its key is "jevent" and its value names payment_failed; if
                // several rows match, the last one wins.
                if ("jevent".equals(payload.optString("key")) && "payment_failed".equals(event.optString("ename"))) value = event;
            }
        }
        assertNotNull(value);
        assertEquals("card", value.getString("var1"));
        assertEquals("order-2", value.getString("var3"));
    }
}
