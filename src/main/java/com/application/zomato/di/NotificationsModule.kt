package com.application.zomato.di

import dagger.Module

/** Bindings of the notification kit; the app component builds one for its singleton scope. */
@Module
class NotificationsModule
