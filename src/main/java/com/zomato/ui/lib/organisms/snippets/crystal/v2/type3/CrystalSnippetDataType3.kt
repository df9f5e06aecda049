package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the order-tracking snippet v2 type 3. */
class CrystalSnippetDataType3 : UniversalRvData, Serializable
