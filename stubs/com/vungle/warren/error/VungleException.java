// Stand-in for the Vungle SDK, which can't be had here: an SDK error, told apart by its code.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NOT_INITIALIZED = 1;
    public static final int INVALID_APP_ID = 2;
    public static final int AD_NOT_PLAYABLE = 3;

    private final int exceptionCode;

    public VungleException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
