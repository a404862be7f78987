/*
 * Sends requests to one fixed server endpoint in the background. Each request is turned into a
 * string, encrypted by the codec and posted as an octet stream through the transport; the reply is
 * then decrypted and parsed from JSON into a Response. A counter of requests in flight goes up
 * before each task is queued and down in onPostExecute, and isRunning reads it.
 */
package ru.zenbetor.sdk.network;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import ru.zenbetor.baselib.model.exception.NetworkException;
import ru.zenbetor.baselib.model.network.HttpClient;
import ru.zenbetor.baselib.model.network.RequestListener;
import ru.zenbetor.baselib.model.network.RequestResult;
import ru.zenbetor.baselib.model.network.RequestTask;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.baselib.model.utils.GsonUtils;
import ru.zenbetor.sdk.core.di.Inject;

public class NetworkManager {
    private Application application;
    @Inject
    private HttpClient transport;
    @Inject
    private Codec codec;
    /**
     * Count of requests started by execute that have not yet reached onPostExecute.
     */
    private int pendingRequests = 0;

    public NetworkManager(Application application) {
        this.transport = new HttpClient();
        this.codec = new Codec();
        this.application = application;
    }

    /**
     * Every request goes to the same URI: the base address followed by the fixed path segments
     * "7", "1513771868084" and "352".
     */
    private Uri buildEndpointUri() {
        return Uri.parse("http://sdk-server.example/").buildUpon()
                .appendPath("7")
                .appendPath("1513771868084")
                .appendPath("352").build();
    }

    public void execute(Request request, RequestListener<Response> listener) {
        // Raised before the task is queued, so isRunning already returns true when execute
        // returns.
        pendingRequests++;
        // Tasks run on AsyncTask.SERIAL_EXECUTOR, so queued requests are sent one at a time in the
        // order execute was called.
        new RequestTask<Response, Request>(listener) {
            @Override
            protected Response makeRequest(Uri uri, Request request) {
                // getBytes uses the platform default charset.
                byte[] data = request.toString().getBytes();
                byte[] encryptedData = codec.encrypt(data);
                byte[] resultBytes = transport.send(uri, encryptedData, "application/octet-stream");
                byte[] decryptedData = codec.decrypt(resultBytes);
                return GsonUtils.fromJson(decryptedData, Response.class);
            }

            @Override
            protected void onPostExecute(RequestResult<Response> result) {
                super.onPostExecute(result);
                // Errors are only logged here; the count drops whether or not the request
                // failed.
                if (result.error != null) {
                    if (result.error instanceof NetworkException) {
                        Log.i("NetworkManager",
                                "NetworkException code: "
                                        + ((NetworkException) result.error).getCode());
                    }
                    Log.i("NetworkManager",
                            "Request exception message: "
                                    + result.error.getMessage());
                    result.error.printStackTrace();
                }
                pendingRequests--;
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, this.buildEndpointUri(), request);
    }

    /**
     * The answer is true while any request has not yet finished.
     */
    public boolean isRunning() {
        return pendingRequests > 0;
    }
}
