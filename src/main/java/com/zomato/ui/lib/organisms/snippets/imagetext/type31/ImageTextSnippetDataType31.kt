package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 31. */
class ImageTextSnippetDataType31 : UniversalRvData, Serializable
