// Stand-in for kotlinx.coroutines' FlowCollector under another name.
package app.flow

/** kotlinx.coroutines.flow.FlowCollector. */
typealias Collector = kotlinx.coroutines.flow.FlowCollector<Any?>
