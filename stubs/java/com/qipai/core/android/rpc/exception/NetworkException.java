/*
 * Stand-in for the in-house framework's NetworkException (com.qipai.core.android.rpc.exception),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc.exception;

/**
 * A remote call that failed on the network; the cause is the network error.
 */
public class NetworkException extends RpcException {

    public NetworkException(Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
    }
}
