/*
 * Generic two-outcome callback: onFail gets a message string, onSuccess a typed response.
 */
package com.quavora.family.listener;

@SuppressWarnings("all")
public interface ApiCallBack<T> {

    void onFail(String msg);

    void onSuccess(T response);

}
