package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** A chat picture shown full screen over the chat; its close control removes it. */
class ImagePreviewFragment : Fragment()
