/*
 * Handler: one endpoint of the stand-in for the app's backend (see StubServer).
 */
package com.norrerel.medicalassistant.stub;

import java.util.Map;

/**
 * One endpoint of the stub server.
 * params: the request's query (and form) parameters, URL-decoded; a parameter the app left out is absent.
 * doctor: the doctor owning the request's "token" header; never null for routes registered with
 * needsLogin = true, may be null otherwise.
 * Returns the envelope's data (any object Gson can write, or null); throws Failure for a failure answer.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Map<String, String> params, Store.Doctor doctor) throws Failure;
}
