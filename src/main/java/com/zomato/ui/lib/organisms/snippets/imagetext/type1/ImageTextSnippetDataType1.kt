package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 1. */
class ImageTextSnippetDataType1 : UniversalRvData, Serializable
