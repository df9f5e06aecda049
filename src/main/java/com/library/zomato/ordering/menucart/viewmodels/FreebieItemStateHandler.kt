/*
 * Sets the LiveData on each cart calculation update: true only when the view model enables
 * freebies and the resource isn't loading; a null resource counts as not loading.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class FreebieItemStateHandler(
        private val liveData: MediatorLiveData<Boolean>,
        private val model: CartFragmentViewModel
) : (Resource<out CalculateCart?>?) -> Unit {
    override fun invoke(resource: Resource<out CalculateCart?>?) {
        liveData.value = model.isFreebieEnabled && (resource?.status != Resource.Status.LOADING)
    }
}
