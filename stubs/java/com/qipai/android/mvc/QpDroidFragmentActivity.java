/*
 * Stand-in for the in-house framework's QpDroidFragmentActivity (com.qipai.android.mvc), which no
 * registry serves: written from the app's own calls and overrides.
 */
package com.qipai.android.mvc;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.qipai.core.android.log.LogUtils;
import com.qipai.core.android.rpc.exception.NetworkException;
import com.qipai.core.android.rpc.exception.RemoteServerException;
import com.qipai.core.android.rpc.exception.RpcException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Base activity: toasts, and an async worker whose failures go to the hook for their kind.
 */
public class QpDroidFragmentActivity extends FragmentActivity {

    private static final String TAG = QpDroidFragmentActivity.class.getSimpleName();

    /**
     * Call on the main thread. Shows the dialog from showAsyncProgressDialog, runs the worker on a
     * new thread, then on the main thread dismisses the dialog and hands over the result or the
     * failure. An IOException counts as a network failure.
     */
    public <T> void runAsyncWorker(final AsyncWorker<T> worker) {
        final Dialog dialog = showAsyncProgressDialog();
        if (dialog != null) {
            dialog.show();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final T result = worker.doInBackground();
                handler.post(() -> {
                    dismiss(dialog);
                    worker.onSuccess(result);
                });
            } catch (final Exception e) {
                handler.post(() -> {
                    dismiss(dialog);
                    handleFailure(e instanceof IOException ? new NetworkException(e) : e);
                });
            }
        }).start();
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void handleFailure(Exception e) {
        if (e instanceof RemoteServerException) {
            handleRemoteServerException((RemoteServerException) e);
        } else if (e instanceof NetworkException) {
            if (e.getCause() instanceof SocketTimeoutException) {
                showRequestTimeoutTip((NetworkException) e);
            } else {
                showNetworkUnavailableTip((NetworkException) e);
            }
        } else if (e instanceof RpcException) {
            handleRpcException((RpcException) e);
        } else {
            handleUnknownException(e);
        }
    }

    /** The dialog shown while a worker runs; none by default. */
    protected Dialog showAsyncProgressDialog() {
        return null;
    }

    protected void handleRpcException(RpcException exception) {
    }

    protected void handleRemoteServerException(RemoteServerException exception) {
    }

    protected void handleUnknownException(Exception exception) {
        LogUtils.e(TAG, String.valueOf(exception));
    }

    protected void showNetworkUnavailableTip(NetworkException exception) {
    }

    protected void showRequestTimeoutTip(NetworkException exception) {
    }

    protected void handleLogonTimeoutException(AsyncWorker<?> asyncWorker) {
    }

    protected void appWillQuit() {
    }

    public void makeToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void makeToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
