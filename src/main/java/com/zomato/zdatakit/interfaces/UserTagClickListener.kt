package com.zomato.zdatakit.interfaces

/** A tap on a user tagged in a photo; [i] gets the user's id. */
interface UserTagClickListener {
    fun i(i: Int)
}
