// Stand-in for the performance-monitoring library's screen annotation (an outside jank/frame
// metrics reporter that reads it at run time; nothing reads it here). The screens import it
// under several names: they all stand for this one annotation.
package com.zomato.performance.monitoring

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MonitorPerformance(val reportJank: Boolean = false)

typealias PerformanceMonitor = MonitorPerformance
typealias Performance = MonitorPerformance
typealias PerformanceMonitored = MonitorPerformance
typealias PerformanceMonitoring = MonitorPerformance
typealias PerformanceTracking = MonitorPerformance
typealias TrackPerformance = MonitorPerformance
