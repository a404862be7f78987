/*
 * Posts a byte body to a URI in one blocking call and returns the whole response body, turning
 * every failure into an unchecked NetworkException.
 */
package ru.zenbetor.baselib.model.network;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.zenbetor.baselib.model.exception.NetworkException;

public class HttpClient {
    public byte[] send(Uri uri, byte[] data, String contentType) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(data);
            int status = connection.getResponseCode();
            // Any status but 200, even 201 or 204, counts as failure; a 404 gives
            // NetworkException(404, reason phrase).
            if (status != HttpURLConnection.HTTP_OK) {
                // Not an IOException, so the catch below keeps this status.
                throw new NetworkException(status, connection.getResponseMessage());
            }
            return connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            // Connection, write and read failures all surface with code -1.
            throw new NetworkException(-1, e.toString());
        }
    }
}
