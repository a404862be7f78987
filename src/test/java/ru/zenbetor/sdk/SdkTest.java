/*
 * Robolectric tests of the SDK key hash and of a NetworkManager round trip. A local server
 * decrypts and re-encrypts each body, so a good round trip returns the request unchanged. The
 * network test sends once, stops the server, and then expects the next send to fail.
 */
package ru.zenbetor.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zenbetor.baselib.model.exception.NetworkException;
import ru.zenbetor.baselib.model.network.RequestResult;
import ru.zenbetor.baselib.model.pojo.request.Request;
import ru.zenbetor.baselib.model.pojo.response.Response;
import ru.zenbetor.sdk.keyhash.KeyHashUtil;
import ru.zenbetor.sdk.network.NetworkManager;
import ru.zenbetor.stubs.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private RequestResult<Response> result;

    @Test
    public void keyHashIsOfLastSignatureOnceInstalled() {
        assertEquals("-1", KeyHashUtil.getKeyHash(application));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.jueganimals.world";
        // Signature strings are hex, giving bytes 0x01 and 0x02, so the expected hash shows that
        // the last one is hashed.
        info.signatures = new Signature[] {new Signature("01"), new Signature("02")};
        shadowOf(application.getPackageManager()).installPackage(info);
        // SHA-1 of the byte 0x02
        assertEquals("xOohuzZbvur18sZUiD5W0R5DxE4=\n", KeyHashUtil.getKeyHash(application));
    }

    @Test
    public void serverEchoesRequestThenFailsOnceStopped() throws Exception {
        HttpServer server = SdkServer.start();
        System.setProperty("http.proxyHost", "localhost");
        // These properties send plain-HTTP requests to the local server, whatever host the URL
        // names.
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        Request request = new Request();
        request.put("game", "world");
        // Kept as a string, since Gson reads untyped JSON numbers back as Double: 7 would return
        // as 7.0.
        request.put("level", "7");
        send(request);
        server.stop(0);
        // Map equality compares entries only, so a Request can equal a Response.
        assertEquals(request, result.data);
        send(request);
        // Nothing listens on that port now, so the connection fails.
        assertTrue(result.error instanceof NetworkException);
    }

    private void send(Request request) throws InterruptedException {
        NetworkManager manager = new NetworkManager(application);
        manager.execute(request, outcome -> {});
        manager.execute(request, outcome -> result = manager.isRunning() ? outcome : null);
        while (manager.isRunning()) {
            Thread.sleep(10);
            // Robolectric queues main-thread work until the looper is idled, so listener callbacks
            // run only here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
