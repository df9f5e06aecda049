package com.zomato.library.locations.search.recyclerview.data

import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

/** A location-search row: its snippet and the corner radii of its card's top and bottom. */
class ImageTextSnippetItem(val snippetData: ImageTextSnippetDataType33?, val topRadius: Float?, val bottomRadius: Float?)
