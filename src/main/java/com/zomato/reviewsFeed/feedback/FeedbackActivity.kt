package com.zomato.reviewsFeed.feedback

import androidx.appcompat.app.AppCompatActivity

/** The order feedback page; its photo row opens the media picker for a result. */
class FeedbackActivity : AppCompatActivity()
