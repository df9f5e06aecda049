package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 7. */
class ImageTextSnippetDataType7 : UniversalRvData, Serializable
