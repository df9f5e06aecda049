package com.zomato.android.zcommons.viewModels

/** The player of a screen's recorded audio notes (e.g. the cart's voice instructions), as the screen holds it. */
interface AudioPlayerContract
