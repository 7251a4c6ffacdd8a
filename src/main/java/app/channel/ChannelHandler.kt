package app.channel

import app.media.Logger
import pb.c_2 as MessageHandler

/**
 * Handles a channel reply: a list with more than one element carries an error
 * (code, message, details), a shorter list means success, and anything else
 * is reported as an error for the channel.
 */
class ChannelHandler(private val callback: (Any?) -> Any?, private val channelName: String, private val opIndex: Int) : MessageHandler {
    /**
     * Handles one reply by evaluating an inner when on the reply's shape and handing the outcome
     * to ReplyUtils. A short list goes to sendSuccess with Unit, and anything else goes to
     * sendResult with an error wrapped by Logger.wrapException. Exactly one of the two is called
     * for each reply, unless a cast or an index throws first.
     */
    override fun g(message: Any?) {
        // Values 0 through 12 each have their own branch, and any other opIndex, negative ones
        // included, lands in else. Every branch shown runs the same steps, so editing only one of
        // them makes that index behave differently from the rest.
        when (opIndex) {
            // opIndex is fixed at construction, so one handler instance always takes the same
            // branch for every reply it receives.
            0 -> {
                // The inner when is evaluated in full before sendResult runs, so the ChannelError
                // is built and passed through Logger.wrapException first. If building it throws,
                // sendResult is never reached and the callback is not invoked.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            // The is List<*> check cannot see element types, which is why each
                            // element is cast one by one below. An empty list also satisfies size
                            // <= 1 and is treated as success.
                            if (message.size <= 1) {
                                // The `return` leaves onMessage entirely, so success goes through
                                // sendSuccess with Unit and sendResult below is not called
                                // for this reply. A single-element list such as ["ok"] counts as
                                // success, and its element is ignored.
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            // A list of three or more elements is read as code, message and
                            // details: ["E1", "bad input", null] gives ChannelError("E1", "bad
                            // input", null), and elements past index 2 are ignored. Indices 0 and
                            // 1 must be non-null Strings or the cast throws, while index 2 may be
                            // null. A two-element list such as ["E1", "bad input"] throws at
                            // message[2] before anything reaches the callback.
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            // This branch repeats branch 0 step for step, so the notes there on success, casts and
            // list sizes apply here and in each later branch.
            1 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            // The boundary is inclusive: size 1 is success, and size 2 is the
                            // first size that enters the error path.
                            if (message.size <= 1) {
                                // Because g returns Unit, this return compiles only if
                                // sendSuccess's result is Unit-typed, so nothing extra is carried
                                // back to the caller.
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            // The error is wrapped where it is built, so every error path in g,
                            // whether list-shaped or not, passes through Logger.wrapException once
                            // before it reaches sendResult.
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            2 -> {
                // callback is the constructor's function and is shared by every reply this handler
                // gets. g never calls it directly; ReplyUtils decides what it receives.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            3 -> {
                // A reply that is not a List at all, including null, a Map or a bare String, skips
                // the size check. It is reported through channelName.toChannelError(), so the
                // error is built from channelName and not from anything in the reply.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            4 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            5 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            // message[1] is cast, not converted. A number or null in that position
                            // throws instead of being turned into text.
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            6 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            7 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            // The casts run in argument order, index 0 then 1 then 2. When several
                            // elements are bad, the failure raised is the one at the lowest index.
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            8 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            9 -> {
                // No branch catches exceptions, so a throw from the casts, from
                // Logger.wrapException or from ReplyUtils propagates out of g to whoever delivered
                // the message.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            10 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            11 -> {
                // Nothing from the reply is stored on the handler, so each reply is handled on its
                // own. The same handler can process another reply afterwards without any reset.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            12 -> {
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
            else -> {
                // The else branch also covers every index above 12, so an index with no branch of
                // its own gets the same success and error handling as the numbered ones.
                ReplyUtils.sendResult(
                    when (message) {
                        is List<*> -> {
                            if (message.size <= 1) {
                                return ReplyUtils.sendSuccess(Unit, callback)
                            }
                            // When this path completes, sendResult has been called once with the
                            // wrapped error and the callback, and g returns normally.
                            Logger.wrapException(
                                ChannelError(
                                    message[0] as String,
                                    message[1] as String,
                                    message[2] as String?,
                                ),
                            )
                        }
                        else -> Logger.wrapException(channelName.toChannelError())
                    },
                    callback,
                )
            }
        }
    }

}
