package com.zomato.android.zcommons.refreshAction.data

import java.io.Serializable

/** A server action's request to reload the user's profile. */
class RefreshProfileData : Serializable
