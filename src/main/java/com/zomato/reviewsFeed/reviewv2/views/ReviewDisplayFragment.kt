/*
 * Keeps the page's list state in viewModel, which stays null until something assigns it.
 */
package com.zomato.reviewsFeed.reviewv2.views

import androidx.fragment.app.Fragment
import com.zomato.reviewsFeed.reviewv2.viewmodel.ReviewDisplayViewModel

/** A restaurant's reviews page. */
class ReviewDisplayFragment : Fragment() {

    var viewModel: ReviewDisplayViewModel? = null
}
