package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/**
 * A payment option that opens an input when tapped (a wallet to link by phone number, ...): the
 * input is accepted when [regex] (by default the option's [linkageText]) finds a match in it; [showErrorMessage]
 * keeps the row's error state across rebinds. A linkable option ([IsLinkable]) is linked through [linkUrl], and the
 * page at [mLinkingSuccessCallbackUrl] is told when that succeeded.
 */
data class ExpandablePaymentOption(
    val title: String? = null,
    val type: String? = null,
    val paymentCategory: String? = null,
    val sectionTitle: String = "",
    val linkageText: String? = null,
    val regex: String? = linkageText,
    var showErrorMessage: Boolean = false,
    val typeId: Int = 0,
    val subtitle: String? = null,
    val subTitle: String? = null,
    val titleColor: String? = null,
    val iconLogo: String? = null,
    val CTALabelIsActive: Boolean = false,
    val linkUrl: String? = null,
    val unformattedLinkUrl: String? = null,
    val mLinkingSuccessCallbackUrl: String? = null,
    val errorMessage: String? = null,
    val placeHolderText: String? = null,
    val isActive: Boolean = true,
    val labelCtaTitle: String? = null,
    val logoUrl: String? = null,
    val displayTitle: String? = null,
    val paymentType: String? = null,
    val IsLinkable: Boolean = false,
    val discountText: String? = null,
    val discountTitle: String? = null,
    val subscriptionColor: String? = null,
    val subscriptionCellText: String? = null,
    val discountBgColor: String? = null,
    val isHighlighted: Boolean = false,
    val linkageTextColor: String? = null,
    var isSelected: Boolean = false,
    val isSuggestion: Boolean = false,
    var isExpanded: Boolean = false,
    val isCodRow: Boolean = false,
    val fontSize: Int? = null,
    val expandableRatio: Float? = null,
    val isSavingEnabled: Boolean = false,
    val extraData: Serializable? = null
) : Serializable {
    /** Whether the row shows its input (a later rebind shows the same). */
    var showExpanded: Boolean = false
}
