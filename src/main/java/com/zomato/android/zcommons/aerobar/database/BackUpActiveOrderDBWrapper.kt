package com.zomato.android.zcommons.aerobar.database

import android.content.Context

/** The back-up store of active orders, kept by the screen that shows them when the aerobar fails: [context] opens it. */
class BackUpActiveOrderDBWrapper(val context: Context)
