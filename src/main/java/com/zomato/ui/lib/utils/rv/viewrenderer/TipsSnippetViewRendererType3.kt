package com.zomato.ui.lib.utils.rv.viewrenderer

/** The tip snippet (type 3) of the cart. */
class TipsSnippetViewRendererType3 {

    /** Tells the tip snippet that the user is editing the tip, or that the edit was saved or cancelled. */
    data class UpdatePayload(
        val saveEdit: Boolean = false,
        val cancelEdit: Boolean = false,
        val isUserEditingTip: Boolean = false,
    )
}
