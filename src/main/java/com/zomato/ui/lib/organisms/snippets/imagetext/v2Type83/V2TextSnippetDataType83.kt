package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v2 text snippet type 83. */
class V2TextSnippetDataType83 : UniversalRvData, Serializable
