// Part of the server stand-in for the tests and the start: one route's answer.
package com.smart.dntz.server;

import okhttp3.mockwebserver.MockResponse;

/** Answers one request on one path; Reply builds the usual answers. */
public interface Handler {
    MockResponse handle(ServerRequest request) throws Exception;
}
