package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 17. */
class ImageTextSnippetDataType17 : UniversalRvData, Serializable
