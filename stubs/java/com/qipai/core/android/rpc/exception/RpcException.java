/*
 * Stand-in for the in-house framework's RpcException (com.qipai.core.android.rpc.exception),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc.exception;

/**
 * A failed remote call: the message (often an error code) and an optional description.
 */
public class RpcException extends Exception {

    private final String description;

    public RpcException(String message) {
        this(message, (String) null);
    }

    public RpcException(String message, String description) {
        super(message);
        this.description = description;
    }

    public RpcException(String message, Throwable cause) {
        super(message, cause);
        this.description = null;
    }

    public String getDescription() {
        return description;
    }
}
