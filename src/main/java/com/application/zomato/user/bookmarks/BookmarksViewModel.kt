package com.application.zomato.user.bookmarks

import androidx.lifecycle.ViewModel

/** The bookmarks page's state: the user's collections, from [repository]. */
class BookmarksViewModel(val repository: BookmarksRepository = BookmarksRepository()) : ViewModel() {
    val collections = repository.collections()
}
