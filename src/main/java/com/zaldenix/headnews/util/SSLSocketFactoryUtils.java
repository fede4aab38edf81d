/*
 * Builds TLS socket factories and helpers that rely on the platform's default checks. The trust
 * manager is the first X509TrustManager made by the default TrustManagerFactory over the system
 * certificate store. createSSLSocketFactory puts that manager into a new TLS SSLContext. The
 * nested verifier passes each hostname check to HttpsURLConnection's default verifier. Both
 * factory methods swallow any exception and return null, so callers must null-check.
 */
package com.zaldenix.headnews.util;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL/TLS安全协议辅助工具类
 *
 */
public class SSLSocketFactoryUtils {
    /**
     * 创建SSLSocketFactory实例。
     * <p/>
     * SSLSocketFactory的简介、用法、扩展方法：
     * 第一，综述
     * SSLSocketFactory工厂类，实现SSL sockets(SSL协议通讯端口)的工厂方法。
     * 它作为底层(下层)SSL套接字(支持SSL安全协议)工厂，认证(授权，安全保护)所有创建的套接字。
     * 第二，用法
     * 一般应该避免方法内部，直接创建使用SSLSocketFactory更新默认的。取而代之的用方法createSocket返回的工厂。
     * 在方法setDefault中指定活动(使用)的工厂实例。
     * 第三，扩展
     * 创建SSL套接字SSLSocketFactory工厂不用扩展就能使用用户含认证的实现(user-supplied cipher suites and certs)。
     * 应该继承子类去改写创建套接字方法createSocket方法。
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
        	//创建SSLContext对象，并使用我们指定的信任管理器初始化
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and the SecureRandom
            // supplies the handshake randomness.
            sc.init(null, new TrustManager[] { createTrustAllManager() }, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
            
        } catch (Exception e) {
        }
        // Stays null when getInstance or init threw.
        return ssfFactory;
    }
    
    /**
     * 创建一个信任管理器，使用系统默认的证书库校验服务器数字证书
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager x509TrustManager = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default set of trusted
            // certificates.
            tmf.init((KeyStore) null);
            // Only the first X509 manager is taken; if none is present, the result stays null.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return x509TrustManager;
    }

    /**
     * 按系统默认规则校验主机名的HostnameVerifier
     *
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default is looked up on every call, so installing another one with
            // setDefaultHostnameVerifier changes this result too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
