// Stand-in for OkHttp's Callback.
package Yc;

import java.io.IOException;

/** Told when a call fails (b) or gets a response (d). */
public interface l_2 {
    void b(cd.h_2 call, IOException e);

    void d(cd.h_2 call, N_2 response) throws IOException;
}
