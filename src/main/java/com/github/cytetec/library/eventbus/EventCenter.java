package com.github.cytetec.library.eventbus;

/**
 * An event posted on the EventBus: a code saying what happened and optional data.
 */
public class EventCenter<T> {

    /**
     * The code's meaning is agreed between sender and subscriber. The one-argument constructor
     * leaves data null; both fields are fixed once built.
     */
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
