package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A customisation option drawn as a card with an image: the option ([zMenuItem]), its subtitle,
 * a small image before its name, the image it shows when picked and when not, and its colours in
 * each state; an [isEnabled] false card is unavailable, and a tap on it reports it unavailable.
 */
class MenuCustomizationGroupTemplateWithImageV2Data(
    val zMenuItem: ZMenuItem,
    val subtitle: TextData? = null,
    val prefixImage: ImageData? = null,
    val selectedImage: ImageData? = null,
    val unSelectedImage: ImageData? = null,
    val selectedColorConfig: MenuCustomisationGroupColorConfig? = null,
    val availableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val unavailableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val isEnabled: Boolean? = null,
) : UniversalRvData
