package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment

/** The base of the app's screens that are fragments. */
open class BaseFragment : Fragment()
