package com.zomato.lifecycle

import androidx.lifecycle.Observer

/** An observer of a screen's LiveData that hands each value (the data) to the screen or view model it serves. */
interface DataObserver<T> : Observer<T>
