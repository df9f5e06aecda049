/*
 * Extends the lobby view base with calls to show an animation and to hide one, which may be null.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.gamification.trivia.models.LobbyViewBase
import com.zomato.ui.atomiclib.data.image.AnimationData

interface LobbyView : LobbyViewBase {
     fun showAnimation(animation: AnimationData)
     fun hideAnimation(animation: AnimationData?)
}
