/*
 * Stand-in for the in-house framework's DefaultRemoteServiceCall (com.qipai.core.android.rpc),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc;

/**
 * Holds the cookie store shared by remote calls.
 */
public class DefaultRemoteServiceCall {

    public static java.net.CookieStore cookieStore;
}
