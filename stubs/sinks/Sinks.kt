// Stand-in for Okio's sink and its blackhole: a type, and a sink that keeps nothing.
package sinks

interface DataSink

class DiscardSink : DataSink
