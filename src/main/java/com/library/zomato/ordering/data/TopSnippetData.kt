package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The restaurant page's top snippet: what it shows in each [TopSnippetState], and how many visits
 * show it in its onboarding state (per config version).
 */
class TopSnippetData(
    @SerializedName("states") @Expose val states: List<StateData>? = null,
    @SerializedName("onboarding_state_config") @Expose val onboardingStateConfig: OnboardingStateConfig? = null
) : Serializable {

    /** The snippet in one state: a text and image on top, its snippets and the container below them. */
    class StateData(
        @SerializedName("state") @Expose val state: TopSnippetState? = null,
        @SerializedName("top_text") @Expose val topText: TextData? = null,
        @SerializedName("top_image") @Expose val topImage: ImageData? = null,
        @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
        @SerializedName("bottom_container") @Expose val bottomContainerData: TopSnippetBottomContainerData? = null,
        @SerializedName("visibility_config") @Expose val topSnippetVisibilityConfig: VisibilityConfig? = null
    ) : Serializable

    /** How long (seconds) a state stays before the page moves on from it. */
    class VisibilityConfig(
        @SerializedName("duration") @Expose val duration: Long? = null
    ) : Serializable

    class OnboardingStateConfig(
        @SerializedName("version") @Expose val onboardingStateVersion: String? = null,
        @SerializedName("count") @Expose val onboardingStatecount: Int? = null
    ) : Serializable
}
