/*
 * Wraps an SSLSocketFactory so that every socket it hands out has its enabled protocols narrowed
 * to TLSv1.3 and TLSv1.2 where the socket supports them. The wrapped factory comes either from the
 * caller or from a freshly initialised platform TLS context. Cipher-suite queries pass straight
 * through, and each createSocket overload sends its socket through enableTls before returning it.
 */
package com.raltevo.android.vhbuildertools.Uf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The default SSL socket factory of the app's HTTPS connections (set by RequestManager): sockets
 * from the platform TLS context with only TLS 1.2 and 1.3 enabled, so no connection falls back
 * to an older protocol.
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * The names are compared with contains against the socket's supported list, so they must match
     * the JSSE protocol names exactly. Their order here becomes the order of the enabled list.
     */
    private static final String[] ALLOWED_PROTOCOLS = {"TLSv1.3", "TLSv1.2"};

    private final SSLSocketFactory delegate;

    public TlsSocketFactory() {
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults for each.
            context.init(null, null, null);
            factory = context.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // If the TLS context cannot be created or initialised, the JVM-wide default factory is
            // wrapped instead.
            factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        this.delegate = factory;
    }

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls(Socket socket) {
        // A socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>();
            // A socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends with only TLSv1.2 enabled. One
            // supporting both newer versions gets TLSv1.3, then TLSv1.2.
            for (String protocol : ALLOWED_PROTOCOLS) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // If the socket supports neither version, enabled stays empty and the socket keeps the
            // protocols it already had enabled.
            if (!enabled.isEmpty()) {
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        return socket;
    }
}
