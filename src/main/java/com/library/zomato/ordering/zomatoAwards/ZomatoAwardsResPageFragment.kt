package com.library.zomato.ordering.zomatoAwards

import androidx.fragment.app.Fragment

/** The awards page of a restaurant; its back control leaves it. */
class ZomatoAwardsResPageFragment : Fragment()
