package com.zomato.android.zcommons.fragment.helper

/** A screen that hosts the commons' fragments (e.g. the home screen's contract). */
interface FragmentHelperCallback
