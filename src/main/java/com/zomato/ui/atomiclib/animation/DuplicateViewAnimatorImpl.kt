package com.zomato.ui.atomiclib.animation

/** Plays the duplicate-view animation that a screen or row is handed as [DuplicateViewAnimatorData]. */
class DuplicateViewAnimatorImpl
