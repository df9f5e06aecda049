/*
 * Lets code outside injected classes get the app's AppUpdateCommunicator from Hilt's singleton
 * component.
 */
package com.zomato.appupdate.di

import com.zomato.appupdate.helpers.AppUpdateCommunicator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppUpdateEntryPoint {
    fun getAppUpdateCommunicator(): AppUpdateCommunicator
}
