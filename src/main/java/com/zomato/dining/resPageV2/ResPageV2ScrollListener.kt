package com.zomato.dining.resPageV2

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** A divider under each row that is followed by a row of another kind (where one section ends). */
class ResPageV2ScrollListener(
    private val fragment: ResPageV2Fragment,
    @Suppress("UNUSED_PARAMETER") container: Container,
) : SnippetItemDecoration.Provider {
    override fun getDividerColor(position: Int): Int? {
        val items = fragment.universalAdapter.items
        val next = items.getOrNull(position + 1) ?: return null
        return if (next.javaClass != items[position].javaClass) ResourceUtils.getColor(R.color.sushi_grey_200) else null
    }
}
