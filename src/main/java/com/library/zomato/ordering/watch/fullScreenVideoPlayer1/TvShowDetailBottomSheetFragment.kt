package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A TV show's details over its player (seasons, episodes); its close button dismisses it. */
class TvShowDetailBottomSheetFragment : BottomSheetDialogFragment()
