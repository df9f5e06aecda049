package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the timer snippet type 2. */
class TimerSnippetDataType2 : UniversalRvData, Serializable
