// Stand-in for ExoPlayer 2's styled control view layout manager under its R8-renamed name (the served
// exoplayer-ui keeps it package-private): the control view [a] and the parts it lays out, and whether the
// controls are in minimal mode [A] (too little room for all of them). Called members only.
package com.google.android.exoplayer2.ui;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public class n {
    /** The control view laid out. */
    public final View a;
    /** The centre controls (play/pause and seek buttons). */
    public View c;
    /** The bottom bar. */
    public View d;
    /** The time text of the bottom bar. */
    public View i;
    /** The extra buttons of the bottom bar, hidden in minimal mode. */
    public View k;
    /** Whether the controls are shown in minimal mode. */
    public boolean A;

    /** The visibility state of the controls: 0 all shown, 1 only the progress bar, 2 none. */
    public int B;

    /** Moves the controls to visibility [state]; with none shown (2) the control view is hidden. */
    public void i(int state) {
        B = state;
        if (state == 2) {
            a.setVisibility(View.GONE);
        }
    }

    public n(View controlView) {
        this.a = controlView;
    }

    /** The width [view] takes with its horizontal margins; 0 for none. */
    public static int c(@Nullable View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
