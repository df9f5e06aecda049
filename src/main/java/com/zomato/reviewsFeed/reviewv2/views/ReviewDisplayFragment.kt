package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.Fragment

/** A restaurant's reviews page. */
class ReviewDisplayFragment : Fragment()
