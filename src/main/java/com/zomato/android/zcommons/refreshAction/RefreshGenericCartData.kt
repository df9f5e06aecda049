package com.zomato.android.zcommons.refreshAction

import java.io.Serializable

/** A server action's request to reload the generic cart. */
class RefreshGenericCartData : Serializable
