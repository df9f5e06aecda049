/*
 * Gson fills this from a JSON "sections" array, each section holding a title, a selected flag and
 * its images; every field is nullable and defaults to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Opens the menu photos, grouped in titled sections; the selected section opens first. */
class OpenMenuGalleryActionData(
    @SerializedName("sections") @Expose val sectionsList: List<Section>? = null,
) : ActionData {

    /**
     * Nothing here keeps isSelected true for only one section, so several or none may carry it.
     */
    class Section(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_selected") @Expose val isSelected: Boolean? = null,
        @SerializedName("images") @Expose val images: List<ImageData>? = null,
    ) : Serializable
}
