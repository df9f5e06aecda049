package com.zomato.android.zcommons.utils

/** What the commons kit's screens and sheets ask of the activity that hosts them. */
interface ZActivityCallback
