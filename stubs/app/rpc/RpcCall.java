// Stand-in for a Play-services RPC call: fail ends it with an error, true when it was still waiting.
package app.rpc;

import java.io.IOException;

public interface RpcCall {
    boolean fail(IOException error);
}
