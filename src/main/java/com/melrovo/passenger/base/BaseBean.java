/*
 * Holds one response string in res, which toString returns as is, or null when unset.
 */
package com.melrovo.passenger.base;

public class BaseBean {
    public String res;

    public String toString() {
        return res;
    }
}
