package com.zomato.android.zcommons.dialogs

import java.io.Serializable

/** What a showcase (a one-time highlight over a page) says: its [title] and [message]. */
class ShowcaseViewObject(
    val title: String? = null,
    val message: String? = null,
) : Serializable
