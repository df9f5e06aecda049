package com.zomato.ui.android.nitro.snippets.user.data

import androidx.databinding.BaseObservable

/** The view model of a user snippet (a user's picture, name and stats) in a list. */
class UserSnippetViewModel : BaseObservable()
