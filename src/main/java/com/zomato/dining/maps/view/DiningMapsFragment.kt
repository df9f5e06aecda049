package com.zomato.dining.maps.view

import androidx.fragment.app.Fragment

/** The dining map of restaurants; its close button closes it. */
class DiningMapsFragment : Fragment()
