package com.sydetec.droid.maudit.http;

/**
 * Static slot for the app's HTTP service; the service is made on first use. Its server is the one
 * the ServerEndpoints base-URL setting names.
 */
public class HttpServiceHolder {

    private static HttpService service;

    public static synchronized HttpService getService() {
        if (service == null) {
            service = new HttpService();
        }
        return service;
    }
}
