// Stand-in for ExoPlayer 2's control layout step under its R8-renamed name (the served exoplayer-ui keeps it
// private): posted when the control view's width changed in full mode, it lays the controls out again for the
// new width. Called members only.
package com.google.android.exoplayer2.ui;

public final class l_2 implements Runnable {
    private final n a;

    public l_2(n manager, int kind) {
        this.a = manager;
    }

    @Override
    public void run() {
        a.a.requestLayout();
    }
}
