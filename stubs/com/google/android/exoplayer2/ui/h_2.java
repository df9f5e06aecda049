// Stand-in for ExoPlayer 2's styled player control view under its R8-renamed name: the first commit reaches
// its private parts (player, settings popup, track list adapters and their rows), which the served exoplayer-ui
// keeps private, and the popup's margin [c1] and sizing step [t]. Called members only.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

public abstract class h_2 extends FrameLayout {
    /** The player the controls drive. */
    public Player L;
    /** The settings popup that lists the tracks. */
    public PopupWindow a1;
    /** The gap kept between the settings popup and the view's edges. */
    public int c1;

    public h_2(Context context) {
        super(context);
    }

    /** The adapter of one track list in the settings popup. */
    public static class k_2 {
        public final h_2 this$0;
        /** The name shown for the selected track. */
        public String selectedName;

        public k_2(h_2 controlView) {
            this.this$0 = controlView;
        }

        /** A track was chosen: its name becomes the list's selected text. */
        public void A(String trackName) {
            selectedName = trackName;
        }
    }

    /** The adapter of the text track list, whose first row turns text off. */
    public static class i_2 {
        public final h_2 this$0$;

        public i_2(h_2 controlView) {
            this.this$0$ = controlView;
        }
    }

    /** One track row: its group, its index in the group and its name. */
    public static final class j_2 {
        public final Tracks.Group a;
        public final int b;
        public final String c;

        public j_2(Tracks.Group group, int trackIndex, String trackName) {
            this.a = group;
            this.b = trackIndex;
            this.c = trackName;
        }
    }

    /** Refreshes the shown progress (the step the view posts while playing); the view does the work. */
    public abstract void r();

    /** Sizes the settings popup to its content. */
    public abstract void t();
}
