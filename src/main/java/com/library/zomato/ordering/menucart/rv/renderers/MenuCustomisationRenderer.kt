package com.library.zomato.ordering.menucart.rv.renderers

import com.zomato.ui.lib.atom.NitroToolTipAlertData

/** What the customisation sheet's rows tell the sheet through [Callback]. */
interface MenuCustomisationRenderer {

    interface Callback {
        /** A row's tooltip finished its shimmer or was hidden. */
        fun onToolTipHidden()

        /** A row's tooltip alert was tapped. */
        fun onAlertDataClicked(alertData: NitroToolTipAlertData?)
    }
}
