package com.growingio.android.sdk.instrumentation;

/**
 * Stand-in for the GrowingIO analytics SDK's Instrumented marker (no registry serves it). It
 * only marks the app's instrumented handlers and means nothing here.
 */
public @interface Instrumented {
}
