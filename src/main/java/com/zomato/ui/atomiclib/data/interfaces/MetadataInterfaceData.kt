package com.zomato.ui.atomiclib.data.interfaces

/** The data a snippet's stepper hands the page's client with its taps. */
interface MetadataInterfaceData
