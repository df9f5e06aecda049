package com.application.zomato.red.screens.faq

import androidx.appcompat.app.AppCompatActivity

/** The gold membership FAQ screen; its buttons run their click actions. */
class GoldFAQActivity : AppCompatActivity()
