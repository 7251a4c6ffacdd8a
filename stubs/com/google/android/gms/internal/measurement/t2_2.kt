// Stand-in for OkHttp's certificate chain cleaner under its shrunk name: b cleans a chain for a host.
package com.google.android.gms.internal.measurement

import java.security.cert.Certificate

abstract class t2_2 {
    abstract fun b(host: String, chain: List<Certificate>): List<Certificate>
}
