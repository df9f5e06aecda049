package com.library.zomato.commonskit.sharedpref

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

/** The app's stored settings that the ordering screens read: the social buttons' animation and the last interaction. */
object ZBasePreferencesManager {

    private const val KEY_SOCIAL_BUTTON_ANIMATION_CONFIG = "social_button_animation_config"
    private const val KEY_INTERACTION_ID = "interaction_id"

    /** The animation a favourite/share button plays, as the app config stored it (JSON); none when not stored or unreadable. */
    class SocialButtonAnimationConfig(
        @SerializedName("animation_data") @Expose val animationData: AnimationData? = null,
    ) : Serializable

    @JvmStatic
    fun getSocialButtonAnimationConfig(): SocialButtonAnimationConfig? =
        BasePreferencesManager.getString(KEY_SOCIAL_BUTTON_ANIMATION_CONFIG, null)?.let {
            runCatching { Gson().fromJson(it, SocialButtonAnimationConfig::class.java) }.getOrNull()
        }

    @JvmStatic
    fun saveInteractionId(interactionId: String) = BasePreferencesManager.putString(KEY_INTERACTION_ID, interactionId)
}
