package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the order-tracking snippet type 5. */
class CrystalSnippetDataType5 : UniversalRvData, Serializable
