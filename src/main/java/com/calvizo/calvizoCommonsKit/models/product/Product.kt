/*
 * Gson fills these fields from the JSON keys named in each SerializedName. Every field is nullable
 * with a null default, so a missing key leaves it null. Category and Badge are Serializable too,
 * so a Product with its lists serializes whole.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A product as the server sends it in widgets and carts. */
data class Product(
    @SerializedName("product_id") val productId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("mrp") val mrp: Double? = null,
    @SerializedName("inventory") val inventory: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("type_id") val typeId: Long? = null,
    @SerializedName("level0_category") val level0Category: List<Category>? = null,
    @SerializedName("level1_category") val level1Category: List<Category>? = null,
    @SerializedName("leaf_category") val leafCategory: Category? = null,
    @SerializedName("product_badges") val productBadges: List<Badge>? = null,
) : Serializable {
    /**
     * Only a name is read from each category object; its other keys are ignored.
     */
    data class Category(@SerializedName("name") val name: String? = null) : Serializable

    data class Badge(@SerializedName("label") val label: String? = null) : Serializable
}
