package com.sydetec.core.model.client;

/**
 * Library name and analytics value of the client description; both null until set.
 */
public class LibraryInfo {
    private String name;
    private String analytics;
    public void   setName(String name) { this.name = name;}
    public void   setAnalytics(String analytics) { this.analytics = analytics;}
}
