package com.google.android.gms.vision;

/**
 * Stand-in for the Mobile Vision SDK's Tracker (play-services-vision, not served here): the
 * detector's processor follows one detected item with it. Kept under the R8 names the app's
 * trackers override: c(item) when an item is seen, b() when it is missing from a frame, a() when
 * it is gone for good.
 */
public abstract class Tracker<T> {
    public void a() {
    }

    public void b() {
    }

    public void c(Object item) {
    }
}
