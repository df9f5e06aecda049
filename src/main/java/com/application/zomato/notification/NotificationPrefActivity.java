package com.application.zomato.notification;

import android.content.Context;
import android.content.Intent;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * The notification preferences screen; NotificationPrefIntents builds the intent that opens it.
 */
public class NotificationPrefActivity extends BaseAppCompactActivity {
    public static final NotificationPrefIntents intents = new NotificationPrefIntents();

    public static final class NotificationPrefIntents {
        /** source names the page the user came from. */
        public static Intent newIntent(Context context, String source) {
            return new Intent(context, NotificationPrefActivity.class).putExtra("source", source);
        }
    }
}
