package com.zomato.ui.lib.organisms.snippets.imagetext.type9

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 9. */
class ImageTextSnippetDataType9 : UniversalRvData, Serializable
