package com.library.zomato.ordering.menucart.rv.renderers

/** What the customisation sheet's rows tell the sheet through [Callback]. */
interface MenuCustomisationRenderer {

    interface Callback {
        /** A row's tooltip finished its shimmer or was hidden. */
        fun onToolTipHidden()
    }
}
