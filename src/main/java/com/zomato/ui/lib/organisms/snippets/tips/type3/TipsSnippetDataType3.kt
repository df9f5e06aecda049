package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of the tips snippet of type 3 (TipsSnippetType3), a row of the tips sheet's list. */
class TipsSnippetDataType3 : UniversalRvData, Serializable
