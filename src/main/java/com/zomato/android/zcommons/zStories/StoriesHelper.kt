/*
 * Finds the list items whose story thumbnail has a given story id and sets their loading status.
 * It then redraws either each changed row or the whole list once. Only two item types carry
 * thumbnails. The other two public functions run the same update.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** Keeps the story thumbnails of a list in step with their stories. */
object StoriesHelper {

    /**
     * Sets [status] on every thumbnail of [adapter] that shows the story [storyId] and redraws it; with
     * [refreshAll] the whole list is redrawn instead.
     */
    @JvmStatic
    fun updateStoryStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, storyId: String?, refreshAll: Boolean) {
        adapter ?: return
        storyId ?: return
        // Records whether any thumbnail matched, so the full refresh happens only after a change.
        var changed = false
        adapter.items.forEachIndexed { position, item ->
            val thumbnail = progressiveImageOf(item) ?: return@forEachIndexed
            if (thumbnail.id != storyId) return@forEachIndexed
            thumbnail.loadingState = status
            changed = true
            // Example: with matches at positions 2 and 5 and refreshAll false, there are two
            // notifyItemChanged calls. With refreshAll true, there is one notifyDataSetChanged
            // after the loop.
            if (!refreshAll) adapter.notifyItemChanged(position)
        }
        if (changed && refreshAll) adapter.notifyDataSetChanged()
    }

    @JvmStatic
    fun updateStoryState(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, storyId: String?, refreshAll: Boolean) =
        updateStoryStatus(adapter, status, storyId, refreshAll)

    @JvmStatic
    fun updateStoriesStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, storyId: String?, refreshAll: Boolean) =
        updateStoryStatus(adapter, status, storyId, refreshAll)

    /**
     * Items of any other type, and null items, have no thumbnail and are skipped.
     */
    private fun progressiveImageOf(item: Any?): ProgressiveImageData? = when (item) {
        is V2RestaurantCardDataType4 -> item.progressiveImageData
        is V2ImageTextSnippetDataType17 -> item.progressiveImageData
        else -> null
    }
}
