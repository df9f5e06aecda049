package com.application.zomato.di

import dagger.Module

/** Bindings of the remote configuration; the app component builds one for its singleton scope. */
@Module
class ConfigModule
