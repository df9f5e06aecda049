package com.zomato.gamification.handcricket.lobby

import java.io.Serializable

/**
 * What opens the hand-cricket lobby: the lobby page to load and the post body sent with it (a
 * page refresh may replace the post body).
 */
data class HCLobbyInitModel(
    val pageType: String? = null,
    var postBody: String? = null
) : Serializable
