package com.dralavo.ballballconsult.net;

import com.dralavo.ballballconsult.mode.bean.BaseBean;
import com.dralavo.ballballconsult.net.message.FailureMessage;

import io.reactivex.Observer;

/**
 * Observer for one service call: a successful value goes to {@link #onSuccess}; a bean with
 * success false, or any error, goes to {@link #onFailure} as a {@link Failure}.
 */
public abstract class TaskObserver<T> implements Observer<T> {

    public abstract void onSuccess(T value);

    public abstract void onFailure(FailureMessage e);

    @Override
    public void onNext(T value) {
        if (value instanceof BaseBean && !((BaseBean) value).isSuccess()) {
            onFailure(new Failure(ServerField.CODE_FAILURE, ((BaseBean) value).getMessage(), true, value));
        } else {
            onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(new Failure(ServerField.CODE_FAILURE, e.getMessage(), false, e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * The failure handed to onFailure: the server's msg for a refused request, else the error's
     * message; the extra is the refused bean or the error.
     */
    public static class Failure implements FailureMessage<Object> {

        private final int code;

        private final String text;

        private final boolean serverFailure;

        private final Object extra;

        public Failure(int code, String text, boolean serverFailure, Object extra) {
            this.code = code;
            this.text = text;
            this.serverFailure = serverFailure;
            this.extra = extra;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessageText() {
            return text;
        }

        @Override
        public boolean isServerFailure() {
            return serverFailure;
        }

        @Override
        public Object getExtra() {
            return extra;
        }
    }
}
