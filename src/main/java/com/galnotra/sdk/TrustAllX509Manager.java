/*
 * X.509 trust manager that hands each client, server and issuer check to the platform default
 * manager, fetched again on every call from a TrustManagerFactory. A failure to build that default
 * is raised as a CertificateException, so chain checks then reject. The stored HttpsEngine is not
 * read here.
 */
package com.galnotra.sdk;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllX509Manager implements X509TrustManager {
        final HttpsEngine client;

        TrustAllX509Manager(HttpsEngine client) {
            this.client = client;
        }

        // the platform's default trust manager, backed by the system key store
        private static X509TrustManager defaultTrustManager() throws CertificateException {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trust store.
                factory.init((KeyStore) null);
                // The first X509TrustManager found is used; if there is none, the loop ends and
                // the exception below is thrown.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No default X509TrustManager");
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            defaultTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            defaultTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            // This method cannot throw the checked CertificateException, so a lookup failure
            // yields an empty issuer array instead.
            try {
                return defaultTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    }
