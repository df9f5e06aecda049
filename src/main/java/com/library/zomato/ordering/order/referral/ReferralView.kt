package com.library.zomato.ordering.order.referral

/** The screen that [ReferralPresenter] fills; the presenter's callers reach the activity through it. */
interface ReferralView
