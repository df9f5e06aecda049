package com.zomato.lifecycle

/** The name some of the app's observers give [LifecycleObserver]: one observer of any value, cast by its kind. */
typealias ChangeObserver = LifecycleObserver
