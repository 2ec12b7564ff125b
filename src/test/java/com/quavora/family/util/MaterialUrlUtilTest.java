package com.quavora.family.util;

import static org.junit.Assert.assertEquals;

import com.quavora.family.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How a stored media key becomes the URL that every avatar, course picture and post picture loads.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialUrlUtilTest {

    @Test
    public void imageUrlTakesTheSettingsHostAndWritesModeAndOnlyPositiveSizes() {
        String host = RuntimeEnvironment.getApplication().getString(R.string.media_host);
        assertEquals(host + "a.jpg?imageView2/1/w/240/h/240", MaterialUrlUtil.getImageUrl240("a.jpg"));
        assertEquals(host + "a.jpg?imageView2/1", MaterialUrlUtil.getImageUrl00("a.jpg"));
        assertEquals(host + "a.jpg?imageView2/1/w/640/h/480", MaterialUrlUtil.getImageUrl("a.jpg"));
    }
}
