package com.application.zomato.app

/**
 * The developer drawer of internal builds; the application component hands one to the app at start.
 */
class DebugDrawerHelper
