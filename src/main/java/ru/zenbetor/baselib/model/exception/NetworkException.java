/*
 * Unchecked error with a numeric code: HttpClient passes the HTTP status, or -1 for I/O failure.
 */
package ru.zenbetor.baselib.model.exception;

public class NetworkException extends RuntimeException {
    private final int code;

    public NetworkException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
