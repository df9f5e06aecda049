package com.zomato.android.zmediakit.photos.photos.view

import androidx.fragment.app.Fragment

/** A picture or video on its own page; its back control leaves the page. */
class MediaPreviewFragment : Fragment()
