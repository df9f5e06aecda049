package com.zomato.ui.atomiclib.utils.rv.interfaces

/** The decoration a list's decoration provider gives one item. */
interface ItemDecorationData
