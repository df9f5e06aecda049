package com.application.zomato.di

import dagger.Module

/** Bindings of the Retrofit services; the app component builds one for its singleton scope. */
@Module
class RetrofitModule
