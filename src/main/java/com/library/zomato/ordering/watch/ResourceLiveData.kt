package com.library.zomato.ordering.watch

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** A watch page's backend answer as it stands: always a resource, loading until the first answer. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>(Resource.loading()) {
    override fun getValue(): Resource<T> = super.getValue()!!
}
