package com.application.zomato.activities.baseActivites

import androidx.fragment.app.Fragment

/**
 * Base of the app's own fragments (the settings list screens build on it).
 */
abstract class ZFragment : Fragment()
