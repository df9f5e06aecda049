package com.library.zomato.ordering.data.social

import java.io.Serializable

/**
 * A social button of a dish (favourite or share), as the menu sends it. The menu rows only test
 * whether a dish has one and hand it back to the screen with the tap.
 */
class SocialButtonData : Serializable
