/*
 * Holds one application component in a final field set at construction.
 */
package com.belronex.passengerapp;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }
}
