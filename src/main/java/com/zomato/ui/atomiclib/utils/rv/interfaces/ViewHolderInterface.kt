package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks a view holder of the kit's snippet lists. */
interface ViewHolderInterface
