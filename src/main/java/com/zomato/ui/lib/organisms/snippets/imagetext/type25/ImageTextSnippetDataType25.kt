package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 25. */
class ImageTextSnippetDataType25 : UniversalRvData, Serializable
