/*
 * Gson maps server JSON onto these nullable fields by their SerializedName keys. The right icon
 * and the bottom button each sit one level deeper, inside their own container object.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the ticket snippet (type 5): its title, the icon at its right and a bottom button. */
class ZTicketSnippetType5Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_container") @Expose val rightContainerData: RightContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
) : UniversalRvData, Serializable {

    /**
     * Maps JSON such as "right_container": {"icon": ...}. rightContainerData?.iconData is null
     * when either level is missing.
     */
    class RightContainerData(@SerializedName("icon") @Expose val iconData: IconData? = null) : Serializable

    /**
     * Maps JSON such as "bottom_container": {"button": ...}. The button is null when either level
     * is missing.
     */
    class BottomContainerData(@SerializedName("button") @Expose val buttonData: ButtonData? = null) : Serializable
}
