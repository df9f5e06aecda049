package com.zomato.gamification.trivia.generic

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay

/** Base of the trivia pages: each shows its loading and error states in [nitroOverlay]. */
abstract class TriviaGenericFragment : Fragment() {
    var nitroOverlay: BaseNitroOverlay? = null
}
