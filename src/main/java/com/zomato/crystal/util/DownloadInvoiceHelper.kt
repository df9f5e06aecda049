package com.zomato.crystal.util

/** Downloads an order's invoice for the tracking page; the page holds one, no member is called yet. */
class DownloadInvoiceHelper
