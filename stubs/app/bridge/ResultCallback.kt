// Stand-in for FlutterFire's Pigeon Result.
package app.bridge

/** The reply of a Pigeon call. */
interface ResultCallback
