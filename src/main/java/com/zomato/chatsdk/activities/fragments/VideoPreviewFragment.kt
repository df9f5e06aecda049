package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's full-screen video preview; its close button closes it. */
class VideoPreviewFragment : Fragment()
