package com.zomato.android.zcommons.viewModels

/** The recorder of a screen's audio notes, as the screen holds it. */
interface AudioRecordingContract
