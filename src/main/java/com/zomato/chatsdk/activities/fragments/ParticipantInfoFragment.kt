package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment

/** The chat's participants page; its back control leaves it. */
class ParticipantInfoFragment : Fragment()
