/*
 * Connects section header rows to the list. The server's SectionHeaderData, read by Gson through
 * the SerializedName keys, is wrapped in Data, the class this renderer is registered for, and
 * SectionHeaderVH does the drawing. createViewHolder hands each new holder the optional listener,
 * and bindView passes the whole Data to the holder's bind. Both Data and SectionHeaderData
 * implement Serializable.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderVH
import java.io.Serializable

/** Section header rows of a list (SectionHeaderVH), with taps reported to [listener]. */
class SectionHeaderVR(private val listener: SectionHeaderVH.SectionHeaderListener? = null) :
    DataRenderer<SectionHeaderVR.Data, SectionHeaderVH>(Data::class.java) {

    /**
     * Every holder gets the same listener, which may be null; the listener is only passed on here,
     * and which taps reach it is up to SectionHeaderVH.
     */
    override fun createViewHolder(parent: ViewGroup): SectionHeaderVH = SectionHeaderVH(parent, listener)

    override fun bindView(item: Data, holder: SectionHeaderVH?) {
        // Nothing is bound for a null holder; the holder receives the Data wrapper itself, not its
        // inner SectionHeaderData.
        holder?.bind(item)
    }

    /** A section header row: the server's header ([data]). */
    class Data(val data: SectionHeaderData) : UniversalRvData, Serializable

    /** What a section header shows; each part is drawn only when present. */
    class SectionHeaderData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("tag") @Expose val tagData: TagData? = null,
        @SerializedName("rating") @Expose val ratingData: RatingSnippetItemData? = null,
        @SerializedName("suffix_tag") @Expose val suffixTagData: TagData? = null,
        @SerializedName("alignment") @Expose val alignment: String? = null,
        @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
        @SerializedName("pancake_view") @Expose val pancakeViewData: PancakeViewData? = null,
    ) : Serializable
}
