package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.Fragment

/** A list of reviews (a user's or a restaurant's); its write-review button picks a restaurant first. */
class GenericReviewListFragment : Fragment()
