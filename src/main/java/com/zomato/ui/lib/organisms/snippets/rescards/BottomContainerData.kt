/*
 * Holds a restaurant card's bottom strip as Gson reads it: the items its switcher cycles through,
 * the strip's own action, and a flag that can turn the cycling animation off. Through its two
 * interfaces, the switcher code can read it as animation data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer
import java.io.Serializable

/** The bottom strip of a restaurant card: the items its switcher cycles through, and the strip's own action. */
class BottomContainerData(
    @SerializedName("bottom_image_subtitle") @Expose val bottomImageSubtitle: List<ResBottomContainer?>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("should_disable_bottom_res_anim") @Expose override val shouldDisableBottomResAnim: Boolean? = null,
) : ShouldDisableAnimData, BaseAnimDataHolder, Serializable {
    /**
     * Being transient, this is skipped by Gson and Java serialization, so it is null after any
     * read and is filled only at runtime.
     */
    @Transient
    override var baseAnimData: ViewSwitcherAnimContainer<ResBottomContainer>? = null
}
