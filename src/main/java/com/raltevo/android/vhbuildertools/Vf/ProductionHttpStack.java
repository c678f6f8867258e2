package com.raltevo.android.vhbuildertools.Vf;

import com.android.volley.toolbox.HurlStack;
import com.raltevo.android.vhbuildertools.Uf.TlsSocketFactory;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The HTTP stack of the main request queue in PRODUCTION, STG and TEST: HTTPS connections use
 * TlsSocketFactory (TLS 1.2+ only); plain http URLs are opened as they are. Connections take the
 * timeouts of NetworkConfig and never use the HTTP cache.
 */
public class ProductionHttpStack extends HurlStack {

    public ProductionHttpStack() {
        super(null, new TlsSocketFactory());
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setConnectTimeout(NetworkConfig.connectTimeoutMs);
        connection.setReadTimeout(NetworkConfig.readTimeoutMs);
        connection.setUseCaches(false);
        return connection;
    }
}
