package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An accordion row: a title and subtitle that open or close the rows under it. */
class AccordionType2Data(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    private val image: ImageData? = null,
    val bottomButton: ButtonData? = null,
    val bgColor: ColorData? = null,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val isCollapsible: Boolean = true,
    var isExpanded: Boolean = false
) : UniversalRvData {
    fun getImage(): ImageData? = image
}
