/*
 * An immutable box for a single string; the drawer uses one per row title.
 */
package com.dorvaza.livetvnews.b.b;

public class ValueHolder {
    private String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
