package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 image-text snippet type 53. */
class V2ImageTextSnippetDataType53 : UniversalRvData, Serializable
