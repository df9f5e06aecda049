/*
 * Drag listener that reads the shared drag state in AddressDragHelper and returns true for every
 * drag event it gets.
 */
package com.zomato.library.locations.address.v2.rv;

import android.view.DragEvent;
import android.view.View;

public final class AddressDragListener implements View.OnDragListener {
    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        int state = AddressDragHelper.dragState;
        return true;
    }
}
