package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment

/** The base of the location screens' panels (the save-address sheet among them). */
open class BaseLocationFragment : Fragment()
