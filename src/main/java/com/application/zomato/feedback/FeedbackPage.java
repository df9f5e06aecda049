package com.application.zomato.feedback;

import android.content.Context;
import android.content.Intent;

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * The feedback screen; callers open it with getFeedbackIntent and say what the feedback is about
 * in the intent's extras.
 */
public class FeedbackPage extends BaseAppCompactActivity {

    public static Intent getFeedbackIntent(Context context) {
        return new Intent(context, FeedbackPage.class);
    }
}
