// Stand-in for OkHttp's certificate pinner, handshake and address: hold the cleaner, certificates and URL they are given.
package net

import com.google.android.gms.internal.measurement.t2_2
import java.net.URL
import java.security.cert.Certificate

class PinningPolicy(val chainCleaner: t2_2?)

class SessionInfo(private val certificates: List<Certificate>) {
    fun peerCertificates() = certificates
}

class Endpoint(val url: URL)
