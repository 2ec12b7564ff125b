/*
 * Plain holder for one content string; unlike most param types here it does not implement
 * Parcelable.
 */
package com.quavora.family.param;

public class DynamicCommentSuccessParam {

    public String content;
}
