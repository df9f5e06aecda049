package com.application.zomato.bookmarks.repo

/** The bookmark actions' server calls; BookmarksActionHandler holds one for its requests. */
class BookmarksActionDataFetcher
