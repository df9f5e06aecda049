/*
 * Exposes search text as MutableLiveData that callers can read and replace.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface SearchTextHolder {
    fun getText(): MutableLiveData<String?>
}
