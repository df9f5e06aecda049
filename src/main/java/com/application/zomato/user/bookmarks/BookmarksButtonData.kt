package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of a bookmarks snippet (e.g. "see all", "create collection"): a button whose tap is tracked and handed to the snippet's helper. */
class BookmarksButtonData : ButtonData()
