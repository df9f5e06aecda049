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

import com.zomato.notifications.init.NotificationsConfig;
import com.zomato.notifications.notification.data.NotificationAction;
import com.zomato.notifications.notification.data.NotificationPayload;

import com.zomato.notifications.NotificationKit;
import com.zomato.notifications.init.NotificationInitConfig;
import com.zomato.notifications.notification.channels.NotificationChannelData;
import com.zomato.notifications.notification.channels.NotificationChannelRegistry;
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Showing a push: the payload becomes a posted notification whose tap opens its deeplink.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationControllerTest {

    /** The app's choices for this test: a tap opens the payload's deeplink; no sound, no vibration. */
    private static final class DeeplinkConfig implements NotificationsConfig {
        @NotNull @Override public String defaultTitle() { return "Zomato"; }
        @NotNull @Override public Intent createContentIntent(@NotNull NotificationPayload payload) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(payload.getDeeplink()));
        }
        @NotNull @Override public Intent createIntent(String url, String deeplink) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink != null ? deeplink : url));
        }
        @Override public void configureFromPayload(@NotNull NotificationPayload payload) { }
        @Override public Uri getSoundUri(@NotNull String channelId) { return null; }
        @Override public long[] getVibrationPattern(@NotNull String channelId) { return null; }
        @Override public void applyLedSettings(@NotNull NotificationPayload payload) { }
        @Override public void saveNotification(@NotNull NotificationPayload payload) { }
        @NotNull @Override public List<NotificationPayload> getPendingNotifications() { return Collections.emptyList(); }
        @Override public void trackNotification(@NotNull String trackId, String deeplink, boolean displayedInBackground, boolean skipTracking) { }
    }

    @Test
    public void payloadIsPostedWithItsTextButtonAndDeeplink() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationController controller = new NotificationController(app, new DeeplinkConfig());
        NotificationPayload payload = new NotificationPayload("default", "Orders", 7, null, "Your rider is 2 minutes away",
                null, null, null, "zomato://order/42", null, "track-1", null,
                new NotificationAction("<b>track</b> order", "zomato://order/42/track", null, null), null, null, null);

        boolean bigPictureShown = controller.showNotification(payload);

        assertFalse(bigPictureShown);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertNotNull("notification 7 was not posted", notification);
        // No title in the payload: the app's default title is used; the text also becomes big text.
        assertEquals("Zomato", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Your rider is 2 minutes away", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        assertEquals(1, notification.actions.length);
        assertEquals("track order", notification.actions[0].title.toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Uri.parse("zomato://order/42"), tap.getData());
    }

    @Test
    public void actionButtonRemovesTheNotificationAndOpensItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        DeeplinkConfig config = new DeeplinkConfig();
        NotificationChannelRegistry channels = new NotificationChannelRegistry(app,
                () -> Collections.singletonList(new NotificationChannelData("default", "Orders", NotificationManager.IMPORTANCE_HIGH, null)), config);
        NotificationKit.init(new NotificationInitConfig("Zomato", config, channels, null, true, token -> true));
        NotificationPayload payload = new NotificationPayload("default", "Orders", 9, "Rate your meal", "Tell us how it was",
                null, null, null, "zomato://order/42", null, null, null,
                new NotificationAction("Rate now", "zomato://order/42/rate", null, null), null, null, null);
        new NotificationController(app, config).showNotification(payload);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent buttonIntent = shadowOf(shadowOf(manager).getNotification(9).actions[0].actionIntent).getSavedIntent();

        new NotificationActionClickTrackBroadcastReceiver().onReceive(app, buttonIntent);

        assertNull("the notification stays after its button was tapped", shadowOf(manager).getNotification(9));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("zomato://order/42/rate"), opened.getData());
        assertNotNull(manager.getNotificationChannel("default"));
    }
}
