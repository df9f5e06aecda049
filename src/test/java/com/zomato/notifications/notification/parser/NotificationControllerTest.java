/*
 * Shows notification payloads through NotificationController with the app's AppNotificationsConfig
 * and reads the results back from Robolectric's NotificationManager shadow by notification id. The
 * first test checks the title, big text, the single action's plain title and the tap deeplink. The
 * other two first build AppNotifications with a channel registry. They then hand a posted button's
 * saved intent to NotificationActionClickTrackBroadcastReceiver and check which notification is
 * removed and which deeplink activity starts.
 */
package com.zomato.notifications.notification.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.application.zomato.app.AppNotificationsConfig;
import com.application.zomato.app.ZomatoNotificationChannelProvider;
import com.application.zomato.notifications.AppNotifications;
import com.zomato.notifications.init.NotificationInitConfig;
import com.zomato.notifications.notification.channels.NotificationChannelRegistry;
import com.zomato.notifications.notification.data.NotificationAction;
import com.zomato.notifications.notification.data.NotificationPayload;
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Showing a push with the app's notification config: the payload becomes a posted notification
 * whose tap and button open their deeplinks.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationControllerTest {

    private static NotificationPayload payload(int id, String title, NotificationAction button) {
        return new NotificationPayload("default", "Orders", id, title, "Your rider is 2 minutes away",
                null, null, null, "zomato://order/42", null, null, null, button, null, null, null);
    }

    @Test
    public void payloadIsPostedWithItsTextButtonAndDeeplink() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationController controller = new NotificationController(app, new AppNotificationsConfig(app));

        // The button label contains <b> markup, and the check below expects it shown as the plain
        // text "track order".
        boolean bigPictureShown = controller.showNotification(payload(7, null, new NotificationAction("<b>track</b> order", "zomato://order/42/track", null, null)));

        // The return value reports whether a big picture was shown; it is expected to be false for
        // this payload.
        assertFalse(bigPictureShown);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found by the id given in the payload, 7 here; null would mean
        // nothing was posted.
        Notification notification = shadowOf(manager).getNotification(7);
        assertNotNull("notification 7 was not posted", notification);
        // No title in the payload: the app's name is the title; the text also becomes big text.
        assertEquals(app.getString(com.application.zomato.R.string.app_name), notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Your rider is 2 minutes away", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals(1, notification.actions.length);
        assertEquals("track order", notification.actions[0].title.toString());
        // getSavedIntent unwraps the PendingIntent to the Intent it holds, whose data must be the
        // payload's deeplink.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Uri.parse("zomato://order/42"), tap.getData());
    }

    @Test
    public void actionButtonRemovesTheNotificationAndOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        AppNotificationsConfig config = new AppNotificationsConfig(app);
        NotificationChannelRegistry channels = new NotificationChannelRegistry(app, new ZomatoNotificationChannelProvider(), config);
        // AppNotifications is built only for what its constructor sets up, and the instance is not
        // kept; the token callback simply accepts.
        new AppNotifications(app, new NotificationInitConfig("Zomato", config, channels, null, true, token -> true));
        new NotificationController(app, config).showNotification(payload(9, "Rate your meal",
                new NotificationAction("Rate now", "zomato://order/42/rate", null, null)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The button's PendingIntent is unwrapped to the Intent it carries, and that Intent is
        // given straight to the receiver.
        Intent buttonIntent = shadowOf(shadowOf(manager).getNotification(9).actions[0].actionIntent).getSavedIntent();

        // Calling onReceive directly delivers the button intent as a tap would, without sending a
        // broadcast.
        new NotificationActionClickTrackBroadcastReceiver().onReceive(app, buttonIntent);

        assertNull("the notification stays after its button was tapped", shadowOf(manager).getNotification(9));
        // getNextStartedActivity takes the next intent the application started; its data must be
        // the button's deeplink, not the tap deeplink.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("zomato://order/42/rate"), opened.getData());
        // This relies on the AppNotifications setup above having registered the "default" channel.
        assertNotNull("the app's channel was not registered at start", manager.getNotificationChannel("default"));
    }

    @Test
    public void eachNotificationsButtonActsOnItsOwnNotification() {
        Context app = RuntimeEnvironment.getApplication();
        AppNotificationsConfig config = new AppNotificationsConfig(app);
        NotificationChannelRegistry channels = new NotificationChannelRegistry(app, new ZomatoNotificationChannelProvider(), config);
        new AppNotifications(app, new NotificationInitConfig("Zomato", config, channels, null, true, token -> true));
        // One controller posts both notifications, 9 and 10, with the same setup.
        NotificationController controller = new NotificationController(app, config);
        controller.showNotification(payload(9, "Rate your meal", new NotificationAction("Rate now", "zomato://order/42/rate", null, null)));
        controller.showNotification(payload(10, "Order on its way", new NotificationAction("Track", "zomato://order/43/track", null, null)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver gets only notification 10's button intent, so whatever it cancels must come
        // from that intent; notification 9 staying posted shows that only 10 is removed.
        Intent buttonIntent = shadowOf(shadowOf(manager).getNotification(10).actions[0].actionIntent).getSavedIntent();

        new NotificationActionClickTrackBroadcastReceiver().onReceive(app, buttonIntent);

        assertNull("the tapped notification stays", shadowOf(manager).getNotification(10));
        assertNotNull("the other notification was removed", shadowOf(manager).getNotification(9));
        assertEquals(Uri.parse("zomato://order/43/track"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
