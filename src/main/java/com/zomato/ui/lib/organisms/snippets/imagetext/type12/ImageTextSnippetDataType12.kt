package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 12. */
open class ImageTextSnippetDataType12 : UniversalRvData, Serializable
