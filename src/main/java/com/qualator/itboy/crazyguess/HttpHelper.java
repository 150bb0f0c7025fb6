package com.qualator.itboy.crazyguess;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Plain GET requests over http. The client takes the JVM's proxy settings (http.proxyHost,
 * http.proxyPort). Its connections are http only: the platform's own org.apache.http.conn.ssl
 * classes would clash with the library's.
 */
class HttpHelper {
	/**
	 * Only the "http" scheme is registered, so an https address cannot be fetched.
	 * useSystemProperties is what makes the client follow http.proxyHost and http.proxyPort.
	 */
	private final HttpClient client = HttpClients.custom().useSystemProperties()
			.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.build();

	/** The body of a GET, read as UTF-8. */
	String getString(String url) throws IOException {
		// Reading the whole entity here consumes it.
		return EntityUtils.toString(getResponse(url).getEntity(), "UTF-8");
	}

	/** The response of a GET; its entity is left for the caller to read. */
	HttpResponse getResponse(String url) throws IOException {
		// The caller must read or consume the entity before the pooled connection can be reused.
		return client.execute(new HttpGet(url));
	}
}
