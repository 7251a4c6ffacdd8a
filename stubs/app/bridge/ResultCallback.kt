// Stand-in for FlutterFire's Pigeon Result.
package app.bridge

/** The reply of a Pigeon call, where Logger.replyWithError sends an error. */
interface ResultCallback : plugin.ReplyTarget
