package com.library.zomato.jumbo2.pref;

import android.content.Context;

import com.application.zomato.app.ZomatoApp;

import java.util.UUID;

/**
 * Holds the context that Jumbo's own preferences ("jumbo_prefs") live in, and the id of the
 * current analytics session: one per app process, made on first use.
 */
public class JumboPreferenceManager {
    private static JumboPreferenceManager instance;
    private static String sessionId;

    private final Context context;

    private JumboPreferenceManager(Context context) {
        this.context = context;
    }

    public static synchronized JumboPreferenceManager getInstance() {
        if (instance == null) {
            instance = new JumboPreferenceManager(ZomatoApp.instance.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static synchronized String getJumboSessionId() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
