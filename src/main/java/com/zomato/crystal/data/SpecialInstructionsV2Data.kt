package com.zomato.crystal.data

import java.io.Serializable

/**
 * The init data of the special-instructions page (v2) that the cart asks its host to open.
 */
class SpecialInstructionsV2Data : Serializable
