package com.zomato.crystal.view.snippets.viewholder

import androidx.constraintlayout.widget.ConstraintSet
import com.application.zomato.R

// ConstraintSet members as R8 left them at CrystalHeaderView's calls, pointed at the library's own.

/** getConstraint: the constraint of the view [id]. */
internal fun ConstraintSet.k(id: Int): ConstraintSet.Constraint = getConstraint(id)

/** The constraint's layout part. */
internal val ConstraintSet.Constraint.e: ConstraintSet.Layout get() = layout

/** The layout's top margin. */
internal var ConstraintSet.Layout.d: Int
    get() = topMargin
    set(value) { topMargin = value }

/** The header's container margin on [anchor] (ConstraintSet.TOP, START, END...), in px. */
internal fun ConstraintSet.s(anchor: Int, value: Int) = setMargin(R.id.base_fragment_container2, anchor, value)
