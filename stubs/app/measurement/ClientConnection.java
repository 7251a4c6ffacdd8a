// Stand-in for Play-services measurement's service connection, which holds its client.
package app.measurement;

public class ClientConnection {
    public final ServiceClient client;

    public ClientConnection(ServiceClient client) {
        this.client = client;
    }
}
