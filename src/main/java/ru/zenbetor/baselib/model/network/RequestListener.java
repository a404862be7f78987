/*
 * Callback that gets a request's outcome from RequestTask.
 */
package ru.zenbetor.baselib.model.network;

public interface RequestListener<T> {
    void onResult(RequestResult<T> result);
}
