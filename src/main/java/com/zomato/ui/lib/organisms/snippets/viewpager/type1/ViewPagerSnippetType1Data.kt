package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the type 1 view pager snippet (a section of the membership page holds it). */
class ViewPagerSnippetType1Data : UniversalRvData, Serializable
