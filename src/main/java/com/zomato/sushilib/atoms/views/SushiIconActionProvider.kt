package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.view.MenuItem
import android.view.View

/** The icon view of a toolbar menu item; a tap on it is the item's own selection. */
class SushiIconActionProvider {

    companion object {
        /** Hands a tap on [view], the action view of [item], to the screen's menu handling. */
        @JvmStatic
        fun onActionViewClicked(item: MenuItem, view: View) {
            (view.context as? Activity)?.onOptionsItemSelected(item)
        }
    }
}
