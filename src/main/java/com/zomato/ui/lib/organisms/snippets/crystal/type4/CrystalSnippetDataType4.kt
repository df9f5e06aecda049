package com.zomato.ui.lib.organisms.snippets.crystal.type4

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the crystal snippet type 4. */
open class CrystalSnippetDataType4 : UniversalRvData, Serializable
