// Stand-in for the Facebook SDK's session-timeout task under its renamed name (a private lambda of the
// served ActivityLifecycleTracker): when no activity came back before it ran, the session ends.
package com.facebook.appevents.internal;

import com.facebook.FacebookSdk;

public final class b_2 implements Runnable {
    private final long currentTimeStampMillis;
    private final String activityName;

    public b_2(long currentTimeStampMillis, String activityName) {
        this.currentTimeStampMillis = currentTimeStampMillis;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        if (c_2.g == null) {
            c_2.g = new i_2(currentTimeStampMillis, null);
        }
        if (c_2.f.get() <= 0) {
            SessionLogger.logDeactivateApp(activityName, c_2.g.toSessionInfo(), FacebookSdk.getApplicationId());
            SessionInfo.clearSavedSessionFromDisk();
            c_2.g = null;
        }
        synchronized (c_2.e) {
            c_2.d = null;
        }
    }
}
