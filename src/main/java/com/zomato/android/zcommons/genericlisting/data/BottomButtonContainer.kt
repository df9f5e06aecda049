package com.zomato.android.zcommons.genericlisting.data

import java.io.Serializable

/** The buttons pinned at the bottom of a generic listing page. */
class BottomButtonContainer : Serializable
