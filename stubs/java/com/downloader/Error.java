/* Stand-in for Error (com.downloader, PRDownloader): why a download failed - an HTTP answer other
 * than 2xx (server error, with its code) or a connection / file failure. */
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;

    public Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "server error " + responseCode : "connection error") + ": " + message;
    }
}
