package com.quavora.family.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * How a stored media key becomes the URL that every avatar, course picture and post picture loads.
 */
public class MaterialUrlUtilTest {

    @Test
    public void imageUrlWritesModeAndOnlyPositiveSizes() {
        assertEquals("http://media.example/a.jpg?imageView2/1/w/240/h/240", MaterialUrlUtil.getImageUrl240("a.jpg"));
        assertEquals("http://media.example/a.jpg?imageView2/1", MaterialUrlUtil.getImageUrl00("a.jpg"));
        assertEquals("http://media.example/a.jpg?imageView2/1/w/640/h/480", MaterialUrlUtil.getImageUrl("a.jpg"));
    }
}
