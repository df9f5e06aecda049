/*
 * Handles each loading-state value emitted to it. When the communicator says tap-to-add should not
 * be shown, it refreshes the tap-to-add message view.
 */
package com.library.zomato.ordering.menucart.views

import kotlinx.coroutines.flow.FlowCollector

class TapToAddFlowCollector(private val menuFragment: MenuFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The value is a non-null Boolean, so this block runs for both true and false, and the
        // value itself is never read.
        value?.let {
            menuFragment.communicator.let {
                if (!it.shouldShowTapToAdd()) {
                    // Toggle the enabled state to refresh the message view
                    val tapToAddMessage = menuFragment.binding.tapToAddMessage
                    tapToAddMessage.isEnabled = false
                    tapToAddMessage.isEnabled = true
                }
            }
        }
    }
}
