package com.application.zomato.di

import dagger.Module

/** Bindings of the app's databases; the app component builds one for its singleton scope. */
@Module
class DatabaseModule
