package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

/** The gift-card page's own actions, beside its snippets' taps; none is called yet. */
interface GiftCardActions
