package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows one data item: the same contract as [DataBindable], under the name some views use. */
typealias DataSetter<T> = DataBindable<T>
