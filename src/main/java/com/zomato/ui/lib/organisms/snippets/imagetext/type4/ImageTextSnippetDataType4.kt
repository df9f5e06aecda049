package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 4. */
class ImageTextSnippetDataType4 : UniversalRvData, Serializable
