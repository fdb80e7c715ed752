package com.huawei.hms.game;

public class ResultCallbacks {
    /**
     * The answer of a game service request: code 0 with its JSON data, or a failure code (10: the
     * service could not be bound) with null.
     */
    public interface ResultCallback {
        void onResult(int code, String data);
    }
}
