package com.zomato.android.zcommons.aerobar

import android.view.View

/** Animates the aerobar's [view]: its collapse and expand listeners resize this view's height. */
class AeroBarAnimator(var view: View?)
