package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Marks a list row that heads a section of the rows below it. */
interface SectionHeader
