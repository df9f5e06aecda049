package com.application.zomato.red.data

import java.io.Serializable

/**
 * The code box ("code_box") of a GoldSuperShareSection; no caller reads its fields yet.
 */
class GoldSuperCodeData : Serializable
