package com.melrovo.passenger.rx;

/**
 * The server refused a call; the message is the server's returnMsg.
 */
public class ServerException extends RuntimeException {

    /**
     * Unchecked, so it can be thrown from inside an Rx map function.
     */
    public ServerException(String message) {
        super(message);
    }
}
