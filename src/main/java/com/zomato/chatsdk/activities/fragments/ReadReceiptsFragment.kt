package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** Who read a chat message; its back button goes back. */
class ReadReceiptsFragment : Fragment()
