/*
 * Runnable that asks the view model to trigger its delayed item display.
 */
package com.library.zomato.ordering.searchv14

class ShowItemWithDelayRunnable (private val fragment: SearchV14Fragment): Runnable {
    override fun run() {
        fragment.viewModelImpl.triggerShowItemWithDelay()
    }
}
