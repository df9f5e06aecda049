package com.zomato.android.zcommons.baseinterface

/** Base of the contracts of the commons kit's page view models. */
interface BaseCommonsKitViewModelContract
