package com.zomato.ui.lib.organisms.snippets.imagetext.type48

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 48. */
class ImageTextSnippetDataType48 : UniversalRvData, Serializable
