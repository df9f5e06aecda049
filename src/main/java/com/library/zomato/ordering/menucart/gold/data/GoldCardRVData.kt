package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gold membership card row of the cart; the cart screen is told when it appears or goes (null). */
class GoldCardRVData : UniversalRvData
