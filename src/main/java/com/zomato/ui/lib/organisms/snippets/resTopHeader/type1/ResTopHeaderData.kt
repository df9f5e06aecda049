package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * One page of the restaurant page's top media gallery: its media, the bottom strip, the page's action, its place
 * ([index]) and sound state, with the icons shown for sound off ([muteIcon]) and on ([unmuteIcon]).
 */
class ResTopHeaderData(
    val mediaData: Media? = null,
    val bottomContainerData: BottomContainerData? = null,
    val clickAction: ActionItemData? = null,
    val soundEnabled: Boolean? = null,
    val index: Int = 0,
    isMuted: Boolean = true,
    val muteIcon: ZIconData? = null,
    val unmuteIcon: ZIconData? = null,
) : UniversalRvData, Serializable {
    var isSoundOn: Boolean = !isMuted
}
