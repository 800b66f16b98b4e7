// A small stand-in for the unserved library android-upload-service 4.x, written from this app's calls.
package net.gotev.uploadservice.network;

public class ServerResponse {
    private final byte[] body;

    public ServerResponse(byte[] body) {
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }
}
