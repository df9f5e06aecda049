/*
 * Tints the icon with AtomicViewUtils.adjustColor of its iconColor while pressed and restores
 * iconColor afterwards. Every event is consumed, so clicks reach the view only through
 * performClick on release.
 */
package com.zomato.ui.atomiclib.atom;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

public final class IconTouchListener implements View.OnTouchListener {
    public final IconFont icon;

    public IconTouchListener(IconFont icon) {
        this.icon = icon;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (v == null) {
            return true;
        }
        // MotionEvent codes: 0 down, 1 up, 2 move, 3 cancel; any move ends the tint.
        switch (motionEvent.getAction()) {
            case 0:
                this.icon.setTextColor(AtomicViewUtils.adjustColor(1.0f, 0.7f, this.icon.iconColor));
                break;
            case 1:
                this.icon.setTextColor(this.icon.iconColor);
                v.performClick();
                break;
            case 2:
            case 3:
                this.icon.setTextColor(this.icon.iconColor);
                break;
        }
        return true;
    }
}
