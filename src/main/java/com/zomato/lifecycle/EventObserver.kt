package com.zomato.lifecycle

import androidx.lifecycle.Observer

/** An observer of a screen's one-time events (a LiveData of events), kept by the screen it serves. */
interface EventObserver<T> : Observer<T>
