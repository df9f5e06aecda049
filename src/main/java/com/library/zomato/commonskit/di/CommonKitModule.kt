package com.library.zomato.commonskit.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** App-wide providers of the commons kit. */
object CommonKitModule {
    /** A scope for app-long background work: one failed job does not cancel the others. */
    @JvmStatic
    fun provideCoroutineScope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
