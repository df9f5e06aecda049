package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the tag layout type 6. */
class TagLayoutDataType6 : UniversalRvData, Serializable
