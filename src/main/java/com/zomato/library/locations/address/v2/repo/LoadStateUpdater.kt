/*
 * Runnable that sets the repo's load state to LOADED for mode 0 and to FAILED for any other mode.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.commons.network.LoadState

class LoadStateUpdater(
    val repo: ConfirmLocationRepo,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> repo.loadStateLD.setValue(LoadState.LOADED)
            else -> repo.loadStateLD.setValue(LoadState.FAILED)
        }
    }
}
