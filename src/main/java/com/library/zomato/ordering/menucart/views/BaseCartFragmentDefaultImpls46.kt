/*
 * Passes a special-instructions result straight to the fragment's onSpecialInstructions handler,
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

internal class BaseCartFragmentDefaultImpls46(
    private val fragment: BaseCartFragment,
) : Function1<SpecialInstructionResult, Unit> {
    override operator fun invoke(
        it: SpecialInstructionResult,
    ) {
        fragment.onSpecialInstructions(it)
    }
}
