package com.zomato.ui.lib.organisms.snippets.imagetext.type16

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 16. */
open class ImageTextSnippetDataType16 : UniversalRvData, Serializable
