/*
 * Decides whether the shared HTTP client resends a request after an I/O failure: at most one
 * retry, never after an SSL handshake failure, and otherwise on a missing response or for requests
 * without an entity body.
 */
package com.mibetra.baichuan.network;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RetryHandler implements HttpRequestRetryHandler {

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		boolean result = true;
		// The count includes the failed attempt, so the first failure (1) may retry and the second
		// (2) always stops.
		if (executionCount >= 2) {
			result = false;
		} else if (exception instanceof NoHttpResponseException) {
			result = true;
		} else if (exception instanceof SSLHandshakeException) {
			result = false;
		} else {
			HttpRequest request = (HttpRequest) context.getAttribute("http.request");
			// Entity-carrying requests such as POST are not resent, since repeating them could
			// repeat their effect.
			boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
			if (idempotent) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}
}
