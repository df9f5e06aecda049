package com.application.zomato.di

import android.content.Context
import com.application.zomato.language.data.VernacStringsDb

/** Static provider entry point the app component calls with its [DatabaseModule]. */
object VernacStringsDbProvider {
    @JvmStatic
    fun provideVernacStringsDb(module: DatabaseModule, context: Context): VernacStringsDb = module.provideVernacStringsDb(context)
}
