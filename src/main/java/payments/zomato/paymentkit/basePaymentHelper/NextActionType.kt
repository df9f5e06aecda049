package payments.zomato.paymentkit.basePaymentHelper

/** What the cart does next when its button or a dialog asks for a step before the order can be placed. */
enum class NextActionType {
    ADD_INSTRUCTION,
    ADD_PHONE,
    CHANGE_PHONE,
    EDIT_CUSTOMISATIONS,
    KYC_VERIFICATION_FLOW,
    LINK_WALLET,
    MENU_ADD_NEW,
    MENU_REPEAT,
    OPEN_DIRECTIONS,
    OPEN_ITEM_INSTRUCTIONS,
    OPEN_LOGIN,
    OPEN_MULTI_OFFER_WALL,
    OPEN_NEW_USER_FLOW,
    OPEN_PROMOS,
    OPEN_PROMOS_V2,
    OPEN_SPECIAL_INSTRUCTIONS,
    REVERT_GOLD_UNLOCK,
}
