/*
 * STAND-IN part: the certificate that the HTTPS stand-ins (sign-in, card processor) serve on this
 * machine. It is made once per JVM at the first call, with the JDK's keytool, for 127.0.0.1 and
 * localhost. A test trusts it as a device trusts its CAs: serverContext() for the stand-ins,
 * trustInThisJvm() for the clients (HttpsURLConnection's default socket factory and hostname check).
 */
package stubs.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {

    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static KeyStore keyStore;
    private static SSLContext context;

    private Tls() {
    }

    /** The stand-ins' key store: one self-signed certificate for 127.0.0.1 and localhost. */
    static synchronized KeyStore keyStore() throws IOException, GeneralSecurityException {
        if (keyStore != null) return keyStore;
        File file = File.createTempFile("stand-in", ".p12");
        if (!file.delete()) throw new IOException("Cannot prepare " + file);
        file.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException("keytool failed: " + new String(process.getInputStream().readAllBytes()));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, PASSWORD);
        }
        keyStore = store;
        return store;
    }

    /** Serves and trusts the stand-ins' certificate. */
    public static synchronized SSLContext context() throws IOException, GeneralSecurityException {
        if (context != null) return context;
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        context = ssl;
        return ssl;
    }

    /** Has this JVM's HTTPS clients trust the stand-ins' certificate, as a device trusts its CAs. */
    public static void trustInThisJvm() throws IOException, GeneralSecurityException {
        HttpsURLConnection.setDefaultSSLSocketFactory(context().getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> host.equals("127.0.0.1") || host.equals("localhost"));
    }
}
