package com.application.zomato.user.drawer

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Builds the side drawer's rows from the drawer response. */
class DrawerDataCurator {
    companion object {
        /** The spacing of a drawer row: [top] and [bottom] px, none at the sides. */
        @JvmStatic
        fun getSpacingConfiguration(top: Int, bottom: Int): SpacingConfiguration =
            SpacingConfiguration(0, 0, top, bottom)
    }
}
