package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** An icon of the type 6 snippet with a highlight over it, which hides once the icon is tapped. */
class IconDataWithHighlight(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("highlight_config") @Expose val highlightConfigData: HighlightConfigData? = null,
) : Serializable {

    /** Whether the highlight still shows. */
    class HighlightConfigData(
        @SerializedName("should_hide") @Expose var shouldHide: Boolean? = null,
    ) : Serializable
}
