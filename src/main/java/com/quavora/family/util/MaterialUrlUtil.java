/*
 * Every builder concatenates the host with the raw file name, so the name is used without escaping
 * and any path inside it is kept. The public image methods differ only in the mode and sizes they
 * pass to the private builder, which leaves out zero sizes.
 */
package com.quavora.family.util;

import com.quavora.family.R;
import com.quavora.family.app.CustomApplication;

/**
 * Builds media URLs by appending a file name to the media host of the settings. Images get
 * imageView2 parameters and video frames get vframe parameters.
 */
public class MaterialUrlUtil {

    /**
     * Mode number written after imageView2. Any value at or below 1 is written as 1.
     */
    public static final Integer MODE_WH_CENTER = 1;
    public static final Integer MODE_WOH_CENTER = 2;

    /**
     * Written as /interlace/1 only when above 0, so INTERLACE_NOT_ASYMPTOTIC adds nothing to the
     * URL.
     */
    public static final Integer INTERLACE_ASYMPTOTIC = 1;
    public static final Integer INTERLACE_NOT_ASYMPTOTIC = 0;

    public static String getImageUrl(String imageName) {
        return getImageUrl(imageName, MODE_WH_CENTER, 640, 480, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * With both sizes 0 the result is just host, name and ?imageView2/1, with no size limits.
     */
    public static String getImageUrl00(String imageName) {
        return getImageUrl(imageName, MODE_WH_CENTER, 0, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl240(String imageName) {
        return getImageUrl(imageName, MODE_WH_CENTER, 240, 240, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl(String imageName, int width, int height) {
        return getImageUrl(imageName, MODE_WH_CENTER, width, height, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl(String imageName, int width) {
        return getImageUrl(imageName, MODE_WH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * Uses mode 2 with only a width; the height part is left out.
     */
    public static String getImageUrlByWith(String imageName, int width) {
        return getImageUrl(imageName, MODE_WOH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    /**
     * The media host of res/values/settings.xml (media_host), with its closing slash.
     */
    private static String getHost() {
        return CustomApplication.getCustomApplicationContext().getString(R.string.media_host);
    }

    public static String getVideoUrl(String videoName) {
        StringBuilder videoUrl = new StringBuilder();
        videoUrl.append(getHost());
        videoUrl.append(videoName);
        return videoUrl.toString();
    }

    /**
     * Height is set to the width, so frames are square. For a.mp4 and width 100 the tail is
     * a.mp4?vframe/png/offset/0/w/100/h/100. A width of 0 or less drops both sizes.
     */
    public static String getVideoFrame(String videoName, int width) {
        StringBuilder videoUrl = new StringBuilder();
        videoUrl.append(getHost());
        videoUrl.append(videoName);
        videoUrl.append("?vframe");
        videoUrl.append("/png");
        videoUrl.append("/offset");
        videoUrl.append("/0");
        if (width > 0) {
            videoUrl.append("/w/").append(width);
            videoUrl.append("/h/").append(width);
        }
        return videoUrl.toString();
    }

    /**
     * getImageUrl240("x.jpg") gives host + x.jpg?imageView2/1/w/240/h/240. Negative sizes are
     * dropped just like zero.
     */
    private static String getImageUrl(String imageName, int mode, int width, int height, int interlace) {
        StringBuilder imageUrl = new StringBuilder();
        imageUrl.append(getHost());
        imageUrl.append(imageName);
        imageUrl.append("?imageView2");
        if (mode > 1)
            imageUrl.append("/").append(mode);
        else
            imageUrl.append("/1");
        if (width > 0)
            imageUrl.append("/w/").append(width);
        if (height > 0)
            imageUrl.append("/h/").append(height);
        if (interlace > 0)
            imageUrl.append("/interlace/").append(interlace);
        return imageUrl.toString();
    }

    /**
     * Prints the 240x240 URL for a sample name.
     */
    public static void main(String[] args) {
        System.out.println(getImageUrl240("main_20160523171630_843415.jpg"));
    }
}
