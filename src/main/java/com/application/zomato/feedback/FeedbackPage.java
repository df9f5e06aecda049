package com.application.zomato.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * The feedback screen; callers open it with getFeedbackIntent and say what the feedback is about
 * in the intent's extras. A plain page that names itself: the first commit holds no page for it (its ui kit's
 * feedback_page_ui_kit binding is named, but no view, form or request of the page).
 */
public class FeedbackPage extends BaseAppCompactActivity {

    public static Intent getFeedbackIntent(Context context) {
        return new Intent(context, FeedbackPage.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(R.string.feedback_page);
        page.setGravity(Gravity.CENTER);
        setContentView(page);
    }
}
