package com.zomato.library.mediakit.reviews.writereview

import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/**
 * The write-review page's draft: the one being edited ([currentDraft]) and the one last saved
 * ([savedDraft], null when nothing was saved yet), for page [pageId].
 */
class ReviewDraftState(
    val pageId: Int? = null,
    var currentDraft: Draft? = null,
    var savedDraft: Draft? = null,
) {

    /** A review as written: its rating, text, tags by tag type, and selected photos. */
    data class Draft(
        var rating: Float? = null,
        var text: String? = null,
        var reviewTags: HashMap<String, ArrayList<ReviewTagItemData>>? = null,
        var selectedPhotos: List<Photo>? = null,
    )

    companion object {
        /** True when no tag type holds a tag. */
        @JvmStatic
        fun isTagMapEmpty(tags: Map<String, List<ReviewTagItemData>>?): Boolean =
            tags == null || tags.values.all { it.isEmpty() }

        /** Tags differ when a type holds other tags; the order within a type does not count. */
        @JvmStatic
        fun haveTagsChanged(
            saved: Map<String, List<ReviewTagItemData>>?,
            current: Map<String, List<ReviewTagItemData>>?,
        ): Boolean {
            if (isTagMapEmpty(saved) && isTagMapEmpty(current)) return false
            val types = (saved?.keys ?: emptySet()) + (current?.keys ?: emptySet())
            return types.any { type ->
                (saved?.get(type) ?: emptyList()).toSet() != (current?.get(type) ?: emptyList()).toSet()
            }
        }

        /** Photos differ when either side holds one the other does not. */
        @JvmStatic
        fun havePhotosChanged(current: List<Photo>?, saved: List<Photo>?): Boolean =
            (current ?: emptyList()).toSet() != (saved ?: emptyList()).toSet()
    }
}
