/*
 * Maps the status of a cart-related network call onto the cart view model: success fetches the
 * cart again, while error and loading are mirrored into the calculate-cart stream.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource

internal class ResourceStatusCallback(
    private val fragment: BaseCartFragment
) : (Resource.Status) -> Unit {

    override fun invoke(it: Resource.Status) {
        fragment.getCartViewModel()?.apply {
            when (it) {
                Resource.Status.SUCCESS -> {
                    cartRepo.fetchOrFetchReset()
                    // The pending flag is cleared only on success, so an error or loading status
                    // leaves it as it was.
                    isCartRefreshPending = false
                }

                Resource.Status.ERROR -> {
                    // Posts an error with no data so observers of the calculate-cart stream leave
                    // their loading state.
                    cartRepo.calculateCartLiveData.postValue(Resource.error(null, ""))
                }

                Resource.Status.LOADING -> {
                    cartRepo.calculateCartLiveData.postValue(Resource.loading(null))
                }

                else -> {}
            }
        }
    }
}
