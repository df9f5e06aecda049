package com.zomato.ui.atomiclib.data.filters.base

/** Told when a filter snippet's pill is tapped; [data] is the pill's data, already toggled. */
interface BaseFilterInteraction {
    fun onPillClicked(data: Any?)

    fun onFilterSnippetItemClicked(data: Any?) = onPillClicked(data)
}
