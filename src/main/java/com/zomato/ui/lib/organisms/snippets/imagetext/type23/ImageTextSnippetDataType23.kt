package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 23. */
class ImageTextSnippetDataType23 : UniversalRvData, Serializable
