/*
 * Outcome of a task: error is set on failure, otherwise data.
 */
package ru.zenbetor.baselib.model.network;

public class RequestResult<T> {
    public T data;
    public Exception error;
}
