package com.zomato.ui.lib.organisms.snippets.interactions

import android.view.View
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/** A screen's handler of its snippets' taps; a screen overrides those its snippets can send. */
interface SnippetInteractionListener {
    /** The button of a heading row was tapped. */
    fun titleButtonClicked(item: TitleRvData) {}

    /** A snippet asks to open [deeplink]. */
    fun fireDeeplink(deeplink: String?) {}

    /** A toggle was tapped, after its state flipped. */
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {}
}
