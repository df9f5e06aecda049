package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A customisation option drawn as an image card with a title and subtitle: the option ([zMenuItem]), its image
 * and the placeholder shown while it loads, an icon over its top corner, and its colours in each state.
 */
class MenuCustomisationGroupTemplateWithImageV3Data(
    val zMenuItem: ZMenuItem,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rightIcon: IconData? = null,
    val imageData: ImageData? = null,
    val placeholderImageData: ImageData? = null,
    val selectedColorConfig: MenuCustomisationGroupColorConfig? = null,
    val availableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val unavailableColorConfig: MenuCustomisationGroupColorConfig? = null,
    /** False when the option can't be picked now. */
    val isEnabled: Boolean? = null,
) : UniversalRvData
