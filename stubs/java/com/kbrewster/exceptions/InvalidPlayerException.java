// Replacement for the Hypixel API client library: no player has the name asked for.
package com.kbrewster.exceptions;

public class InvalidPlayerException extends Exception {
    public InvalidPlayerException(String name) {
        super(name);
    }
}
