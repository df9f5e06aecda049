package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the view-pager snippet type 6. */
class ViewPagerSnippetType6Data : UniversalRvData, Serializable
