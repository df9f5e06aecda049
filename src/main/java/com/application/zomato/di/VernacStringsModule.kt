package com.application.zomato.di

import dagger.Module

/** Bindings of the server-sent vernacular strings; the app component builds one for its singleton scope. */
@Module
class VernacStringsModule
