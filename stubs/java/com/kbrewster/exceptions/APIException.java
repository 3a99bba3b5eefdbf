// Replacement for the Hypixel API client library: the API answered "success": false, with its cause.
package com.kbrewster.exceptions;

public class APIException extends Exception {
    public APIException(String cause) {
        super(cause);
    }
}
