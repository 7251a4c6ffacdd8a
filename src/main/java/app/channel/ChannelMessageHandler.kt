/*
 * Turns the raw reply of a channel call into a Result and hands it to a callback supplied by the
 * caller. ChannelMessageHandler keeps the callback, the channel name and an index. When g receives
 * the reply, it branches on index, and each branch reads the reply the same way. Anything that is
 * not a List becomes a connection-error failure for channelName, a List with more than one element
 * becomes a ChannelError failure, and a shorter List is a success. The branches differ only in the
 * success value: index 14 gives a nullable String, 16 a List<String>, 21 a Boolean, and every
 * other index gives Unit.
 */
package app.channel

import fa.PigeonUtils
import pb.c_2

/**
 * Reply handler for a channel call. [index] selects how the reply is decoded
 * before it is passed on to [callback].
 */
class ChannelMessageHandler(val callback:(Result<Any?>)->Unit, val channelName:String, val index:Int): c_2 {
    /**
     * The payload may be null or of any type. A null payload fails the List test in every case and
     * so becomes a connection error, like any other value that is not a List.
     */
    override fun g(message: Any?) {
        // index and callback are read once into locals, so the whole call works with one pair of
        // values.
        val type = this.index
        val callback = this.callback
        // Every case except 14, 16 and 21 runs the same steps. A change to the error-envelope or
        // connection-error handling has to be made in each case and in the else branch to keep
        // them in step.
        when(type){
            // Case 0, traced: a reply of ["bad-arg", "missing id", null] has size 3, so it becomes
            // a failure whose ChannelError carries code bad-arg, message missing id and null
            // details.
            0 -> {
                // result stays null on the success path, because that path calls the callback
                // itself and returns. Only the failure paths fill result for the shared call at
                // the end of the case.
                var result:Result<Any?>?= null
                // This type test tells a decodable reply apart from anything else. Null, a Map, a
                // Set or an Array are not Lists, so each of them goes straight to the
                // connection-error branch.
                if (message is List<*>){
                    // The shadowing cast to List<Any?> lets the elements be read by position. From
                    // here on, message means the list, and the elements are only type-checked by
                    // the casts that read them.
                    val message = message as List<Any?>
                    // A length above one marks an error envelope laid out as code, message and
                    // details. A reply with one element, or an empty list, is taken as success. A
                    // four-element list is still an error, and its fourth element is never read.
                    if (message.size>1){
                        // Result.failure takes a Throwable, so ChannelError has to be an exception
                        // type to be wrapped here.
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        // In this case the single element is ignored and the success carries Unit,
                        // so [null] and [42] succeed in the same way. An empty list also succeeds,
                        // because its size of 0 is not above one.
                        callback(Result.success(Unit))
                        // Returning here keeps the success path away from the shared callback call
                        // at the end of the case, so the callback runs only once for this reply.
                        // Because the return sits inside the when, it also ends g.
                        return;
                    }
                }else{
                    // A payload that is not a List gets the error built by
                    // PigeonUtils.createConnectionError from channelName. The failure therefore
                    // names the channel this handler was built for, not the payload that arrived.
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                // Every path that reaches this call has assigned result in the error-envelope or
                // connection-error branch, so the non-null assertion holds.
                callback(result!!)
            }
            // Case 1, traced: a payload made of the String "ok" is not a List, so it yields the
            // connection error rather than a success, even though a reply did arrive.
            1 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 2, traced: [null] has size 1, so the callback gets Result.success(Unit), and
            // the case returns before the shared call.
            2 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 3, traced: an empty list has size 0, which is not above one, so it counts as a
            // success carrying Unit rather than as an error.
            3 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        // In the error envelope, the code and message are cast to non-null String,
                        // while details is cast to String?. A null third element therefore stays
                        // null as the details.
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 4, traced: a null payload fails the List test, so result takes the connection
            // error, and the shared call below delivers it.
            4 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 5, traced: ["e", "m", "d"] has size 3, so the callback receives a failure whose
            // ChannelError has details "d".
            5 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 6 has no return value to decode. The caller learns only whether the call
            // succeeded, by checking isSuccess or isFailure on the Result.
            6 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 7 treats an Array payload the same way as null. A Kotlin Array is not a List,
            // so it reaches the connection-error branch.
            7 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 8: a List whose first element is a String is still read as success if it has
            // only that one element. Only the element count decides between error and success.
            8 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 9: on the error path, the cast of the first two elements to String decides what
            // the ChannelError carries. The details keep whatever String or null sits at index 2.
            9 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 10 succeeds with Unit, the same value the else branch gives. A reply for an
            // index that has no case of its own is decoded in the same way.
            10 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 11: the connection error for a non-List payload is built fresh on each call
            // from channelName. No state is kept between replies.
            11 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 12, traced: [["x"]] has size 1, so the nested list is ignored and the result is
            // success(Unit).
            12 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 13 is the last Unit case before the first case that passes data on. The cases
            // that follow differ only in what they do with the single element.
            13 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 14 is the only case whose success carries a value that may be null. The single
            // element is passed on as a String?.
            14 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        // Traced: ["abc"] yields success("abc"), and [null] yields success(null).
                        // Unlike cases 16 and 21, a null element is accepted here as a valid
                        // result.
                        val emptyData = message[0] as String?
                        callback(Result.success(emptyData))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                // Only the error envelope or the connection error reaches this line in case 14,
                // because both success outcomes return first.
                callback(result!!)
            }
            // Case 15 goes back to the Unit pattern: the single element, whatever it is, is
            // dropped on success.
            15 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 16 expects a non-null list of strings as its single element. It turns a null
            // element into a failure instead of a success.
            16 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        // The null check separates a missing value from a present one. [null] goes
                        // to the null-error branch, and [["a", "b"]] goes to the success branch
                        // with the list ["a", "b"].
                        if (message[0] != null){
                            // Because of type erasure, the cast to List<String> checks only that
                            // the element is a List. The strings inside are checked only when the
                            // receiver reads them.
                            val list = message[0] as List<String>
                            callback(Result.success(list))
                            return;
                        }else{
                            // A null reply is not allowed for this call
                            result = Result.failure(
                                ChannelError(
                                    code = "null-error",
                                    message = "Flutter api returned null value for non-null return value.",
                                    details = ""
                                )
                            )
                        }
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                // Here result can come from the null-error branch as well as from the error
                // envelope or the connection error. Every route into this line has assigned it.
                callback(result!!)
            }
            // Case 17 decodes as a Unit case. A null element here is a success, whereas case 16
            // would reject it.
            17 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 18, traced: ["c", "m", null, "extra"] has size 4, so it is an error with code c
            // and message m, and the fourth element is dropped.
            18 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 19: the callback is the only output. g itself returns nothing, so a caller
            // learns the outcome only through the Result.
            19 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 20 is the last Unit case before the Boolean case.
            20 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 21 returns a Boolean and, like case 16, rejects a null element with the
            // null-error failure.
            21 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        // Traced: [false] is not null, so it is cast and delivered as
                        // success(false). Only a null element reaches the null-error branch.
                        if (message[0] != null){
                            // The cast does no conversion, so an element of another type, such as
                            // the number 1, fails with ClassCastException instead of being read as
                            // true.
                            val resp = message[0] as Boolean
                            callback(Result.success(resp))
                            return;
                        }else{
                            // A null reply is not allowed for this call
                            result = Result.failure(
                                ChannelError(
                                    code = "null-error",
                                    message = "Flutter api returned null value for non-null return value.",
                                    details = ""
                                )
                            )
                        }
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                // As in case 16, result here may hold the null-error failure built above, or
                // either of the other two failures.
                callback(result!!)
            }
            // Case 22 and every later numbered case go back to the Unit success pattern.
            22 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 23, traced: a Map payload is not a List, so it yields the connection error for
            // channelName.
            23 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 24: a reply of one element succeeds with Unit whatever that element holds,
            // including a nested error-like list.
            24 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 25 follows the same three outcomes: error envelope, Unit success or connection
            // error.
            25 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 26: a failed Result passed to the callback holds the ChannelError or connection
            // error as its exception, which exceptionOrNull returns.
            26 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 27 ignores the success element, so a reply of [true] still gives Unit, unlike
            // case 21.
            27 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            // Case 28 is the highest index with its own case. Any larger index is handled by the
            // else branch.
            28 -> {
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                callback(result!!)
            }
            else -> {
                // Any index outside 0 to 28, including a negative one, lands here. It is decoded
                // like the Unit cases, so an unknown index still reports errors and succeeds with
                // Unit.
                var result:Result<Any?>?= null
                if (message is List<*>){
                    val message = message as List<Any?>
                    if (message.size>1){
                        result = Result.failure(
                            ChannelError(
                                code = message[0] as String,
                                message = message[1] as String,
                                details = message[2] as String?
                            )
                        )
                    }else{
                        callback(Result.success(Unit))
                        // This return ends g on the success path for an unknown index, the same as
                        // the returns in the numbered cases.
                        return;
                    }
                }else{
                    result = Result.failure(
                        PigeonUtils.createConnectionError(
                            channelName
                        )
                    )
                }
                // This is the last call in the method. After it the when ends, and g returns
                // without a value, so every outcome reaches the caller only through the callback.
                callback(result!!)
            }
        }
    }
}
