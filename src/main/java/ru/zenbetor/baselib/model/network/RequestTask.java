/*
 * Runs makeRequest off the main thread via AsyncTask and hands the outcome to the listener on the
 * main thread; exceptions never escape.
 */
package ru.zenbetor.baselib.model.network;

import android.net.Uri;
import android.os.AsyncTask;

public abstract class RequestTask<R, Q> extends AsyncTask<Object, Void, RequestResult<R>> {
    private final RequestListener<R> listener;

    public RequestTask(RequestListener<R> listener) {
        this.listener = listener;
    }

    protected abstract R makeRequest(Uri uri, Q request);

    @Override
    protected RequestResult<R> doInBackground(Object... params) {
        RequestResult<R> result = new RequestResult<>();
        try {
            // Params must be the Uri, then the request; too few, or a non-Uri first, also lands in
            // error.
            result.data = makeRequest((Uri) params[0], (Q) params[1]);
        } catch (Exception e) {
            result.error = e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(RequestResult<R> result) {
        listener.onResult(result);
    }
}
