// Stand-in for ExoPlayer 2's control layout step under its R8-renamed name (the served exoplayer-ui keeps it
// private): posted when the minimal mode of the layout manager flips, it shows the bottom bar's time text and
// extra buttons in full mode and hides them in minimal mode. Called members only.
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class k_2 implements Runnable {
    private final n a;

    public k_2(n manager, int kind) {
        this.a = manager;
    }

    @Override
    public void run() {
        int visibility = a.A ? View.GONE : View.VISIBLE;
        if (a.i != null) {
            a.i.setVisibility(visibility);
        }
        if (a.k != null) {
            a.k.setVisibility(visibility);
        }
    }
}
