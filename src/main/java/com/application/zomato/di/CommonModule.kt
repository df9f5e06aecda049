package com.application.zomato.di

import dagger.Module

/** Bindings shared across the app; the app component builds one for its singleton scope. */
@Module
class CommonModule
