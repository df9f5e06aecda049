package com.library.zomato.ordering.menucart.rv.data.customisation

import android.view.View
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A customisation option drawn as a priced card with an image: the option ([zMenuItem]), its
 * subtitle and tags, the image it shows when picked and when not (in a box [maxHeight] dp high),
 * its colours in each state, and whether an unavailable card still takes taps ([isEnabled] false).
 */
class MenuCustomisationGroupTemplateWithImage1Data(
    val zMenuItem: ZMenuItem,
    val subtitle: TextData? = null,
    val modifierItemConfigData: ModifierItemConfigData? = null,
    val tagViewVisibility: Int = View.GONE,
    val maxHeight: Int = 0,
    val selectedImage: ImageData? = null,
    val unSelectedImage: ImageData? = null,
    val selectedColorConfig: MenuCustomisationGroupColorConfig? = null,
    val availableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val unavailableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val isEnabled: Boolean? = null,
) : UniversalRvData
