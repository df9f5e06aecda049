/*
 * Builds the page's view model from its repositories, tracker and start config, with the
 * SavedStateHandle the base factory makes for the owner. No default arguments are passed, so the
 * handle starts empty on a first launch and the stored point comes only from an earlier pick.
 */
package com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.repo.address.UploadManagerAddressRepo
import com.zomato.library.locations.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.zomato.library.locations.newuser.utils.tracking.NewUserLocationTrackerImpl

/** Builds the page's view model; the chosen point is kept in [owner]'s saved state. */
class NewUserLocationViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val locationRepo: NewUserLocationRepoImpl,
    private val uploadRepo: UploadManagerAddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    private val tracker: NewUserLocationTrackerImpl,
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Every requested class gets the same implementation, so the cast holds only when the caller
     * asks for a type it implements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        NewUserLocationViewModelImpl(locationRepo, uploadRepo, initConfig, tracker, handle) as T
}
