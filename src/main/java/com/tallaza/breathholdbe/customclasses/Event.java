package com.tallaza.breathholdbe.customclasses;

/**
 * Wraps a value sent through LiveData so that it is consumed only once, for example a navigation
 * request or an error message that must not fire again after a configuration change.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content the first time it is called and null on every later call. Kotlin can
     * call it both as getContentIfNotHandled() and as the property contentIfNotHandled.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
