/*
 * Checks the index-to-host mapping of ApiPaths: known indexes return their host constants, while
 * index 5 for the API and index 0 for files both give the empty string.
 */
package com.RallaLor.jywl.finals;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiPathsTest {

    @Test
    public void serverIndexMapsToItsHosts() {
        assertEquals(ApiPaths.primaryApiHost, ApiPaths.getApiBaseUrl(1));
        assertEquals(ApiPaths.xingtaiApiHost, ApiPaths.getApiBaseUrl(3));
        assertEquals(ApiPaths.xtquanziApiHost, ApiPaths.getApiBaseUrl(4));
        assertEquals("", ApiPaths.getApiBaseUrl(5));
        assertEquals(ApiPaths.xingtaiHost, ApiPaths.getFileBaseUrl(2));
        assertEquals(ApiPaths.imageHost, ApiPaths.getFileBaseUrl(3));
        assertEquals("", ApiPaths.getFileBaseUrl(0));
    }
}
