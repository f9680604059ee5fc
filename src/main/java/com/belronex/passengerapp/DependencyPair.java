package com.belronex.passengerapp;

/**
 * Immutable pair of a component and its factory. Both fields are final and are stored exactly as
 * passed.
 */
public final class DependencyPair {
    public final AppComponent component;
    public final ComponentFactory factory;

    public DependencyPair(AppComponent component, ComponentFactory factory) {
        this.component = component;
        this.factory = factory;
    }
}
