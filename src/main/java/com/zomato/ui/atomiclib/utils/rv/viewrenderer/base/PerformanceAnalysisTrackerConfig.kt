/*
 * Holds switches and labels for timing traces of view creation and binding, with every flag off
 * and every tag null by default.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * Being a data class, copy() can turn on a single switch while keeping every other default.
 */
data class PerformanceAnalysisTrackerConfig(
    val shouldEnableGlobalPerformanceTracing: Boolean = false,
    val customOnCreateLoggerPrefix : String = "ZPerfTraceLogger: onCreate time taken : ",
    val customOnBindLoggerPrefix : String = "ZPerfTraceLogger: onBind time taken : ",
    val shouldEnableOnCreateSystemTracing: Boolean = false,
    val shouldEnableOnCreateMethodTracing: Boolean = false,
    val shouldEnableOnBindSystemTracing: Boolean = false,
    val shouldEnableOnBindMethodTracing: Boolean = false,
    val onCreateSystemTraceTag: String? = null,
    val onBindSystemTraceTag: String? = null,
    val onCreateMethodTraceTag: String? = null,
    val onBindMethodTraceTag: String? = null
)
