package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat's share-location page; its back button closes it. */
class ChatSdkShareLocationActivity : AppCompatActivity()
