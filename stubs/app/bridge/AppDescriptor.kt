// Stand-in for FlutterFire's app description of a Pigeon message.
package app.bridge

/** Names a Firebase app. */
class AppDescriptor(@JvmField val appName: String)
