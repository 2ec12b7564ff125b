/*
 * Empty class with no fields or methods, and, unlike the Parcelable types here, it carries no
 * data.
 */
package com.quavora.family.param;

public class OpenCourseParam {

}
