/*
 * Contract for a failure report: a code, display text, a server-failure flag and typed extra data.
 */
package com.dralavo.ballballconsult.net.message;

public interface FailureMessage<T> {

    int getCode();

    String getMessageText();

    boolean isServerFailure();

    T getExtra();

}
