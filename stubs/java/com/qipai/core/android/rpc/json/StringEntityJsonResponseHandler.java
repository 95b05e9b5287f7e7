/*
 * Stand-in for the in-house framework's StringEntityJsonResponseHandler (com.qipai.core.android.rpc.json),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.rpc.json;

import com.qipai.core.android.lang.entity.StringEntity;

/**
 * Base of the app's JSON response handlers, typed by the entity they produce.
 */
public abstract class StringEntityJsonResponseHandler<E extends StringEntity> {
}
