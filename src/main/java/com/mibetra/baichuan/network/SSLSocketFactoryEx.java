/*
 * Adapts the Apache HttpClient SSLSocketFactory so that TLS sockets come from a private SSLContext
 * whose only trust manager delegates to the platform's default X509 trust manager. The constructor
 * passes the key store to the superclass and then initialises the context. Both createSocket
 * overrides take their sockets from this context's socket factory rather than from the superclass.
 * When TLS is layered over an existing socket, the requested host name is first written into that
 * socket's InetAddress by reflection.
 */
package com.mibetra.baichuan.network;

import android.annotation.SuppressLint;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 重写SSLSocketFactory
 */
@SuppressLint("NewApi")
public class SSLSocketFactoryEx extends SSLSocketFactory {

    /**
     * Initialised before the constructor body runs, so init can follow right after super;
     * getInstance may throw NoSuchAlgorithmException, which the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        TrustManager tm = new TrustManagerWrapper(this);

        /** 允许SSL协议 **/
        sslContext.init(null, new TrustManager[] { tm }, new SecureRandom());
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Runs before the TLS layer is built, so the wrapped socket's address already carries the
        // requested host name.
        setHostName(socket, host);
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    /**
     * 通过反射把socket地址的主机名设为host
     */
    private void setHostName(Socket socket, String host) {
        try {
            // Writes the private hostName field of InetAddress. If the field is absent or
            // inaccessible, or the socket is unconnected and has no address, the exception is
            // swallowed and the address keeps its original name.
            Field field = InetAddress.class.getDeclaredField("hostName");
            field.setAccessible(true);
            field.set(socket.getInetAddress(), host);
        } catch (Exception ignored) {
        }
    }

    static class TrustManagerWrapper implements X509TrustManager {
        final SSLSocketFactoryEx owner;
        // 系统默认的证书校验
        private final X509TrustManager defaultTrustManager;

        TrustManagerWrapper(SSLSocketFactoryEx socketfactoryex) {
            owner = socketfactoryex;
            // Looked up once per wrapper and may be null; in that case every check throws and no
            // issuers are reported.
            defaultTrustManager = findDefaultTrustManager();
        }

        private static X509TrustManager findDefaultTrustManager() {
            try {
                // Initialising with a null KeyStore makes the factory use the system's default
                // trusted certificates; the first X509TrustManager it offers is used.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
            }
            // Reached when the lookup throws or offers no X509 manager.
            return null;
        }

        public void checkClientTrusted(X509Certificate ax509certificate[],
                                       String s) throws CertificateException {
            // Without a default manager every chain is rejected rather than accepted.
            if (defaultTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            defaultTrustManager.checkClientTrusted(ax509certificate, s);
        }

        public void checkServerTrusted(X509Certificate ax509certificate[],
                                       String s) throws CertificateException {
            if (defaultTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            defaultTrustManager.checkServerTrusted(ax509certificate, s);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager != null ? defaultTrustManager.getAcceptedIssuers() : new X509Certificate[0];
        }
    }
}
