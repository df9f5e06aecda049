package com.zomato.dining.commons

/** A screen that hosts the dining pages (e.g. the home screen's contract). */
interface DiningCommonsCallback
