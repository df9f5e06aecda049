package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import java.io.Serializable

/** The transactions tabs of a wallet or gift-card balance page. */
class TransactionTabsData : Serializable
