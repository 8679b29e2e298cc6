package com.mobileapptracker;

/**
 * Stand-in for the MobileAppTracker event (an ad service outside Maven Central): a value object
 * with the members the reporter tasks set.
 */
public class MATEvent {

    public final String name;
    public final String[] attributes = new String[5];
    public double revenue;
    public String currencyCode;

    public MATEvent(String name) {
        this.name = name;
    }

    public MATEvent withRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public MATEvent withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public MATEvent withAttribute1(String value) {
        attributes[0] = value;
        return this;
    }

    public MATEvent withAttribute2(String value) {
        attributes[1] = value;
        return this;
    }

    public MATEvent withAttribute3(String value) {
        attributes[2] = value;
        return this;
    }

    public MATEvent withAttribute4(String value) {
        attributes[3] = value;
        return this;
    }

    public MATEvent withAttribute5(String value) {
        attributes[4] = value;
        return this;
    }
}
