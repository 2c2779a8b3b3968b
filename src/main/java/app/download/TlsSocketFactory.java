/*
 * Wraps a TLS SSLSocketFactory built on the platform's default trust managers and limits every SSL
 * socket it hands out to TLSv1.1 and TLSv1.2. The constructor builds the delegate once. Each
 * createSocket overload asks the delegate for a socket and passes the result through
 * enableModernTls, while the cipher-suite queries go straight to the delegate.
 */
package app.download;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    public TrustManager[] trustManagers;
    public javax.net.ssl.SSLSocketFactory delegateFactory;

    public TlsSocketFactory() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());

        // A null KeyStore makes the factory load the system's default trust store.
        trustManagerFactory.init((KeyStore) null);

        trustManagers = trustManagerFactory.getTrustManagers();

        // Construction fails unless there is exactly one X509TrustManager, so a platform returning
        // two managers throws IllegalStateException listing them.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers means no client certificate is offered, and a null SecureRandom selects
        // the default source.
        sslContext.init(null, trustManagers, null);
        delegateFactory = sslContext.getSocketFactory();
    }

    /**
     * Null or non-SSL sockets come back untouched. The unconnected socket from createSocket() also
     * gets the protocol list before its handshake. setEnabledProtocols throws
     * IllegalArgumentException if the provider supports neither name.
     */
    public final Socket enableModernTls(Socket socket) {
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegateFactory.createSocket(s, host, port, autoClose);

        return enableModernTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegateFactory.createSocket(host, port);
        return enableModernTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegateFactory.createSocket(host, port, localHost, localPort);

       return enableModernTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegateFactory.createSocket(host, port);
        return enableModernTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegateFactory.createSocket(address, port, localAddress, localPort);
        return enableModernTls(socket);
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = delegateFactory.createSocket();
        return enableModernTls(socket);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegateFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegateFactory.getSupportedCipherSuites();
    }
}
