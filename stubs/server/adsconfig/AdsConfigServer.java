package adsconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the ad-config server ads-config.example: answers GET /adsjson.php?package=P with
 * the file P.json of a folder, 404 when there is none, over HTTPS on 127.0.0.1:443. It makes a
 * certificate for ads-config.example when it starts and has this JVM trust it; the name reaches
 * 127.0.0.1 through the hosts file given to the JVM (stubs/hosts).
 */
public final class AdsConfigServer {
    /** The folder served, kept where every class loader of the JVM (Robolectric makes several) sees it. */
    private static final String FOLDER = "adsconfig.folder";

    /** Starts the server once per JVM; each call points it at the given folder. */
    public static synchronized void start(File configFolder) throws Exception {
        boolean running = System.getProperty(FOLDER) != null;
        System.setProperty(FOLDER, configFolder.getPath());
        if (running) {
            return;
        }
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName("ads-config.example")
                .build();
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("ads-config", certificate.certificate());
        File trustFile = File.createTempFile("ads-config", ".p12");
        trustFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trustStore.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        MockWebServer server = new MockWebServer();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                HttpUrl url = request.getRequestUrl();
                File config = new File(System.getProperty(FOLDER), url.queryParameter("package") + ".json");
                if (!url.encodedPath().equals("/adsjson.php") || !config.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse().setBody(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }
}
