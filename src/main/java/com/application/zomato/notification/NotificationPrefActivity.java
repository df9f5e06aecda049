package com.application.zomato.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * The notification preferences screen; NotificationPrefIntents builds the intent that opens it. A plain page that
 * names itself: the first commit holds no page for it (of the settings list only NotificationPrefsFragment's overlay
 * observer, a switch row's listener and a parser of an answer whose fields no line names; no request fetches it).
 */
public class NotificationPrefActivity extends BaseAppCompactActivity {
    public static final NotificationPrefIntents intents = new NotificationPrefIntents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(R.string.notification_settings_page);
        page.setGravity(Gravity.CENTER);
        setContentView(page);
    }

    public static final class NotificationPrefIntents {
        /** source names the page the user came from. */
        public static Intent newIntent(Context context, String source) {
            return new Intent(context, NotificationPrefActivity.class).putExtra("source", source);
        }
    }
}
