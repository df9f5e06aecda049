package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration

/** The page's rows sit on its card colour; the space past them keeps the page colour. */
class ResPageV2ImpressionListener(
    private val fragment: ResPageV2Fragment,
    @Suppress("UNUSED_PARAMETER") container: Container,
) : BackgroundItemDecoration.Provider {
    override fun hasBackground(position: Int): Boolean = position in fragment.universalAdapter.items.indices
}
