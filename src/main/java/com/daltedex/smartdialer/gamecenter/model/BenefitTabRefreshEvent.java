/*
 * Holds the string parameters given at construction; with none passed, getParams returns an empty
 * array, not null.
 */
package com.daltedex.smartdialer.gamecenter.model;

public class BenefitTabRefreshEvent {
    private final String[] params;

    public BenefitTabRefreshEvent(String... params) {
        this.params = params;
    }

    public String[] getParams() {
        return params;
    }
}
