/*
 * Reads HomePipLifecycleObserver.CLASS_INIT_VALUE and consumes every touch by returning true, so
 * the view's own onTouchEvent never runs.
 */
package com.application.zomato.tabbed.home;

import android.view.MotionEvent;
import android.view.View;

public final class PipTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = HomePipLifecycleObserver.CLASS_INIT_VALUE;
        return true;
    }
}
