/*
 * Stand-in for the in-house framework's AsyncWorker (com.qipai.android.mvc), which no registry
 * serves: written from the app's own calls.
 */
package com.qipai.android.mvc;

/**
 * A background task run by {@link QpDroidFragmentActivity#runAsyncWorker(AsyncWorker)}:
 * doInBackground runs off the main thread, onSuccess gets its result on the main thread.
 */
public abstract class AsyncWorker<T> {

    public abstract T doInBackground() throws Exception;

    public abstract void onSuccess(T result);
}
