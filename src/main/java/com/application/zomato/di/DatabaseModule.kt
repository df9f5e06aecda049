package com.application.zomato.di

import android.content.Context
import com.application.zomato.language.data.VernacStringsDb
import dagger.Module

/** Bindings of the app's databases; the app component builds one for its singleton scope. */
@Module
class DatabaseModule {
    fun provideVernacStringsDb(context: Context): VernacStringsDb = VernacStringsDb(context.applicationContext ?: context)
}
