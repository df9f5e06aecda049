/*
 * The test builds a CleverTapNotificationInterceptor whose event sink adds to a list, then feeds
 * it two NotificationPayloads in turn. The first carries CleverTap keys (wzrk_pn, wzrk_id,
 * wzrk-bp) and a RemoteMessage. It must be handled, recorded as one event and stamped with its
 * display time in preferences. The second holds only a title; it must be declined and must leave
 * the event list at one entry.
 */
package com.application.zomato.app.notifications.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.notifications.notification.data.NotificationPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A CleverTap push is tracked with its campaign and handed to the CleverTap SDK; any other push is
 * left to the next step of the chain.
 */
@RunWith(RobolectricTestRunner.class)
public class CleverTapNotificationInterceptorTest {

    @Test
    public void cleverTapPushIsTrackedAndHandledOthersPassOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Both payloads name the "offers" channel, so the channel exists before either is handled.
        app.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("offers", "Offers", NotificationManager.IMPORTANCE_DEFAULT));
        List<CleverTapNotificationEvent> events = new ArrayList<>();
        // events::add is the sink, so each push the interceptor tracks appends one entry that the
        // assertions can read.
        CleverTapNotificationInterceptor interceptor = new CleverTapNotificationInterceptor(app, events::add);

        Map<String, String> data = new HashMap<>();
        data.put("wzrk_pn", "true");
        data.put("nm", "50% off on your next order");
        data.put("wzrk_id", "campaign_42");
        data.put("wzrk-bp", "banner.png");
        NotificationPayload push = new NotificationPayload("offers", null, 3, null, null, null, null, null,
                null, null, null, null, null, null, null, data);
        // The RemoteMessage carries the same data map and is set on the payload before handle is
        // called.
        push.setRemoteMessage(new RemoteMessage.Builder("app@push").setData(data).build());

        // This is read before handle, so the stored display time can be checked as no earlier than
        // this moment.
        long before = System.currentTimeMillis();
        assertTrue(interceptor.handle(push));
        // The SDK took the message: the time it was shown is kept.
        assertTrue(BasePreferencesManager.getLong("last_clevertap_notification_displayed_time", 0L) >= before);
        assertEquals(1, events.size());
        // The campaign comes from wzrk_id and the image from wzrk-bp. The second field is expected
        // to be empty for this data map.
        assertEquals(new CleverTapNotificationEvent("campaign_42", "", "banner.png", true), events.get(0));

        Map<String, String> own = new HashMap<>();
        own.put("title", "Your order is on its way");
        // With no wzrk keys, handle returns false and the push is left for later steps of the
        // chain.
        assertFalse(interceptor.handle(new NotificationPayload("offers", null, 4, null, null, null, null, null,
                null, null, null, null, null, null, null, own)));
        // The count stays at 1, because the declined push records nothing.
        assertEquals(1, events.size());
    }
}
