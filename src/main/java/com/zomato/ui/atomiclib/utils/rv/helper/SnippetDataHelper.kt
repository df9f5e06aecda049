package com.zomato.ui.atomiclib.utils.rv.helper

/** Marks server snippet data that the snippet helpers build rows from. */
interface SnippetDataHelper
