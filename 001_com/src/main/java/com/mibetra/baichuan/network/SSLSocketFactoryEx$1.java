package com.mibetra.baichuan.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class SSLSocketFactoryEx$1 implements X509TrustManager {
	final SSLSocketFactoryEx owner;
	// 系统默认的证书校验
	private final X509TrustManager defaultTrustManager;

	SSLSocketFactoryEx$1(SSLSocketFactoryEx socketfactoryex) {
		owner = socketfactoryex;
		defaultTrustManager = findDefaultTrustManager();
	}

	private static X509TrustManager findDefaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
		}
		return null;
	}

	public void checkClientTrusted(X509Certificate ax509certificate[],
                                   String s) throws CertificateException {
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
