package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's per-message feedback page; its close button closes it. */
class MessageFeedbackFragment : Fragment()
