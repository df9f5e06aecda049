package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment

/** A cart screen whose [animatedView] plays its animation (again) when asked. */
class CartAnimatedFragment : Fragment() {
    lateinit var animatedView: View
}
