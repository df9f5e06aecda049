package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.HighlightData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The header row above a widget: image, title, subtitle and button, on its background and corners. */
class ImageTextSnippetDataTypeHeader : UniversalRvData, Serializable {
    var image: ImageData? = null
    var titleData: TextData? = null
    var subtitleData: TextData? = null
    var buttonData: ButtonData? = null
    var bgColor: ColorData? = null
    var topRadius: Float? = null
    var bottomRadius: Float? = null
    var highlightData: HighlightData? = null
}
