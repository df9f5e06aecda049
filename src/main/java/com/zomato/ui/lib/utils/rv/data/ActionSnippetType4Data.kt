package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the action snippet type 4 (a row with a switch). */
class ActionSnippetType4Data : UniversalRvData, Serializable
