/*
 * Stand-in for the in-house framework's RemoteServerException (com.qipai.core.android.rpc.exception),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc.exception;

/**
 * A remote call the server answered with an error; the message is the server's.
 */
public class RemoteServerException extends RpcException {

    public RemoteServerException(String message) {
        super(message);
    }
}
