package com.zomato.ui.lib.molecules

/** Controls a running view animation that the page pauses and resumes (e.g. when it scrolls out of view). */
interface AnimationPauserListener
