package com.zomato.chatsdk.baseClasses

import androidx.appcompat.app.AppCompatActivity

/** Root of the chat SDK's screens. */
abstract class BaseAppCompactActivity : AppCompatActivity()
