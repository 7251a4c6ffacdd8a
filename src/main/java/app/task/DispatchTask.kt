/*
 * Runs one of several unrelated background jobs, chosen by kind, with the job's inputs passed
 * through five untyped slots. Each branch of run casts the slots to the types that job expects, so
 * a caller must fill them in that order and with those types. The jobs release an audio track and
 * report the outcome, request a wireframe over a plugin channel, fetch a key set and wake a
 * waiting thread, initialize a data client once an identity is available, read a document through
 * a transaction handler, and forward an HTTP auth request to a web client bridge.
 */
package app.task

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import app.async.TaskHandle
import app.audio.TrackConfig
import app.auth.PublicKeyFetcher
import app.bridge.AppDescriptor
import app.bridge.DocumentBridge
import app.bridge.ResultCallback
import app.channel.ReplyHandler
import app.channel.WebChromeBridge
import app.channel.WebClientBridge
import app.client.ClientSettings
import app.client.DataClient
import app.dispatch.AudioTrackCallback
import app.dispatch.RuleOptions
import app.documents.TimestampBehavior
import app.documents.TransactionHandler
import app.identity.UserIdentity
import app.mapping.SnapshotMapper
import app.media.Logger
import app.plugin.PluginChannel
import app.remote.RemoteProvider
import app.reply.ReplyResult
import app.tasks.TaskAwait
import app.text.TextCharsets
import app.timing.FrameTimer
import app.wireframe.WireframeCapturer
import app.wireframe.WireframeReply
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Releases the audio track, notifies the listener and retires the shared release executor.
                val audioTrack = first as AudioTrack
                val iAudioTrackCallback = second as AudioTrackCallback?
                val handler = third as Handler
                val trackConfig = fourth as TrackConfig
                val ruleOptions = fifth as RuleOptions
                // The success path and the catch path end the same way. The callback is posted
                // with code 0 after a clean release, or code 1 when flush or release threw. Then
                // the rule options are marked released and the pending count drops. The catch then
                // rethrows, so the failure still escapes after this bookkeeping is done.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } catch (e: Throwable) {
                    // Posting is skipped when there is no callback or the handler's looper thread
                    // is no longer alive, so nothing is queued on a looper that cannot process it.
                    if (iAudioTrackCallback != null && handler.looper.thread.isAlive)
                        handler.post(
                            DispatchRunnable(
                                iAudioTrackCallback,
                                trackConfig,
                                1
                            )
                        )
                    ruleOptions.markReleased()
                    synchronized(AudioOutput.releaseLock) {
                        AudioOutput.pendingReleaseCount--
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                    throw e
                }
                if (iAudioTrackCallback != null && handler.looper.thread.isAlive)
                    handler.post(
                        DispatchRunnable(
                            iAudioTrackCallback,
                            trackConfig,
                            0
                        )
                    )
                ruleOptions.markReleased()
                // With two releases in flight, the count goes from 2 to 1 and the executor stays.
                // The second release takes it to 0, shuts the executor down and clears the shared
                // reference. Both happen under the lock, so the check and the clearing cannot
                // interleave with another release.
                synchronized(AudioOutput.releaseLock) {
                    AudioOutput.pendingReleaseCount--
                    if (AudioOutput.pendingReleaseCount == 0) {
                        AudioOutput.releaseExecutor.shutdown()
                        AudioOutput.releaseExecutor = null
                    }
                }
            }
            1 -> {
                // The reply object receives the function, capturer, timer and view from the other
                // four slots and handles the channel's answer.
                val channel = first as PluginChannel
                channel.call("getWireframe", "arg", WireframeReply(
                        second as (Any?) -> Any?,
                        third as WireframeCapturer,
                        fourth as FrameTimer,
                        fifth as View,
                    )
                )
            }
            2 -> {
                // Fetches the key set, stores the entry for the key id and wakes the waiting thread.
                val url = first as URL
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                // The whole response is read as text in the default charset and parsed as a JSON
                // object; only the member named by kid is kept in the shared ref.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader = InputStreamReader(inputStream, TextCharsets.DEFAULT)
                    val responseBody = Logger.readAll(BufferedReader(reader, 8192))
                    connection.inputStream.close()
                    result.element = JSONObject(responseBody).optString(kid)
                } catch (e: Exception) {
                    Log.d(PublicKeyFetcher::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // This runs even when fetching or parsing failed, so the thread waiting on the
                    // condition is woken in every case; on failure the ref keeps its previous
                    // value. The lock is held around signal, which ReentrantLock conditions
                    // require.
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            3 -> {
                val client = first as DataClient
                val handle = second as TaskHandle
                val context = third as Context
                val settings = fourth as ClientSettings
                val provider = fifth as RemoteProvider
                try {
                    // The identity comes from waiting on the handle's task before initialization.
                    // Interruption or a failed task is rethrown as an unchecked exception with the
                    // original as its cause.
                    client.initialize(
                        context,
                        TaskAwait.await(handle.task) as UserIdentity,
                        settings,
                        provider
                    )
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            4 -> {
                val bridge = first as DocumentBridge
                val app = second as AppDescriptor
                val path = third as String
                val id = fourth as String
                val callback = fifth as ResultCallback
                try {
                    // Any exception raised while resolving the document, looking up the handler or
                    // reading through it is passed to Logger.replyWithError, so the callback gets
                    // an answer on these failures too.
                    val documentRef = DocumentBridge.storeFor(app).document(path)
                    // Handlers are looked up by transaction id in the bridge's map. An unknown id
                    // is answered with an error naming that id, not with a snapshot.
                    val handler = bridge.transactionHandlers[id] as TransactionHandler?
                    if (handler == null) {
                        (callback as ReplyResult).error(Exception("Transaction.getDocument(): No transaction handler exists for ID: $id"))
                    } else {
                        (callback as ReplyResult).success(
                            SnapshotMapper.toMessage(
                                handler.get(documentRef),
                                TimestampBehavior.NONE
                            )
                        )
                    }
                } catch (e: Exception) {
                    Logger.replyWithError(callback, e)
                }
            }
            5 -> {
                val bridge = first as WebChromeBridge
                throw NullPointerException()
            }
            else -> {
                // Every kind other than 0 through 5 lands here. It forwards the WebView, the auth
                // handler and the two strings to the bridge's api, together with a new
                // ReplyHandler.
                val client = first as WebClientBridge
                client.api.onHttpAuthRequest(
                    client,
                    second as WebView,
                    third as HttpAuthHandler,
                    fourth as String,
                    fifth as String,
                    ReplyHandler(18)
                )
            }
        }
    }
}
