package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import java.io.Serializable

/** The list of people who liked or commented on a post. */
class FeedPeopleFragment : Fragment() {

    /** Which list to show (likes, comments ...) for which post. */
    class TypeData(
        val type: String? = null,
        val postId: String? = null,
        val title: String? = null
    ) : Serializable

    val typeData: TypeData?
        get() = arguments?.getSerializable(KEY_TYPE_DATA) as? TypeData

    companion object {
        const val KEY_TYPE_DATA = "type_data"
    }
}
