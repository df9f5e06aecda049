package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks list items whose view animates when it is bound. */
interface AnimateData
