package com.zomato.ui.atomiclib.utils.rv.data

/** An item whose view is sent the screen's Lifecycle.State as a payload (to pause and resume timers, media ...). */
interface LifecycleStateListenerData
