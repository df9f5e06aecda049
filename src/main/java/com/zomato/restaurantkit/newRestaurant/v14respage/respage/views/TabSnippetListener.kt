package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

/** The restaurant page's tab rail hands the picked tab to its fragment. */
typealias TabSnippetListener = com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
