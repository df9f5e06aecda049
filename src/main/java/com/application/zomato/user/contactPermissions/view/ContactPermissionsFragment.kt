package com.application.zomato.user.contactPermissions.view

import androidx.fragment.app.Fragment

/** The screen that asks for access to the contacts; its back button leaves it. */
class ContactPermissionsFragment : Fragment()
