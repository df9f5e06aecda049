package com.application.zomato.settings.generic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;

/**
 * The dialog a settings screen shows over its list while a request runs: a message, a progress
 * spinner and a result line; the screen picks which of the three show.
 */
public class LoadingDialog extends Dialog {
    public final TextView messageView;
    public final View progressView;
    public final TextView resultView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        messageView = findViewById(R.id.loading_message);
        progressView = findViewById(R.id.loading_progress);
        resultView = findViewById(R.id.loading_result);
    }
}
