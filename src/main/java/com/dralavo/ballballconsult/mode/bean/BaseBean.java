package com.dralavo.ballballconsult.mode.bean;

/**
 * The envelope's message and success flag, copied onto every response bean by the converter.
 */
public class BaseBean {

    private String message;

    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
