package com.lantetix.milap.net;

/**
 * Receives the outcome of one ServiceManager call, under the request code of that call.
 */
public interface ServiceCallBacks {

    /**
     * The server answered; response is the raw reply body as a String.
     */
    void onRequestComplete(Object response, int requestCode);

    /**
     * The request failed on the way or the server answered with an error status.
     */
    void onError(String message, int requestCode);

    /**
     * The request was not sent, for example because there is no network.
     */
    void onRequestCancel(String message, int requestCode);
}
