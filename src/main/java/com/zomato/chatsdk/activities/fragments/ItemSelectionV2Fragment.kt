package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's item selection page; its back button closes it. */
class ItemSelectionV2Fragment : Fragment()
