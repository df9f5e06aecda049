package com.zomato.zdatakit.interfaces

/** Handed to a view that shows a like button; it hears the like being toggled. */
interface LikeCallback
