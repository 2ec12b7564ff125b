package com.quavora.family.sdk;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

/**
 * The signature every controller puts under "sign".
 */
public class BaseApiUtilTest {

    @Test
    public void signsSortedNonEmptyEntriesWrappedInTheSecret() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("method", "cfsStudent.user.login");
        params.put("b", "%E5%BC%A0");
        params.put("a", 1);
        params.put("appKey", "");
        // MD5 of "sec" + "a1" + "b%E5%BC%A0" + "methodcfsStudent.user.login" + "sec", upper-case hex
        assertEquals("9E7C91FAA95FBD41F6E7AA6B0C753C90", BaseApiUtil.signTopRequestNew(params, "sec", false));
    }
}
