package com.library.zomato.ordering.menucart.repo

/** The cart kept for the whole app, shared by every menu and cart screen of the process. */
class SharedCartRepository private constructor() {

    companion object {
        @Volatile
        private var instance: SharedCartRepository? = null

        @JvmStatic
        fun getInstance(): SharedCartRepository =
            instance ?: synchronized(this) { instance ?: SharedCartRepository().also { instance = it } }
    }
}
