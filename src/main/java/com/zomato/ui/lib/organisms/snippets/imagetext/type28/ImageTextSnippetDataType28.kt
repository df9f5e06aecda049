package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 28. */
class ImageTextSnippetDataType28 : UniversalRvData, Serializable
