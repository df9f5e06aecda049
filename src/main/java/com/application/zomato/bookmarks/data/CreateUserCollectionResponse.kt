package com.application.zomato.bookmarks.data

/** The server's answer to creating a collection, read as any change of the user's collections. */
class CreateUserCollectionResponse : UserCollectionResponse()
