package com.zomato.ui.lib.organisms.snippets.imagetext.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 2. */
class ImageTextSnippetDataType2 : UniversalRvData, Serializable
