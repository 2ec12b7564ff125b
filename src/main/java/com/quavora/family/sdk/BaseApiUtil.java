package com.quavora.family.sdk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request parameters: the keys in ascending order, each key followed by its value, for every
 * entry whose key and value are not empty; then an MD5 of that text wrapped in the secret, or an
 * HMAC-MD5 of it keyed with the secret; written as upper-case hex.
 */
public class BaseApiUtil {

    public static String signTopRequestNew(Map<String, Object> params, String secret, boolean isHmac) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder query = new StringBuilder();
        if (!isHmac) {
            query.append(secret);
        }
        for (String key : keys) {
            Object value = params.get(key);
            if (key != null && key.length() > 0 && value != null && value.toString().length() > 0) {
                query.append(key).append(value);
            }
        }
        byte[] bytes;
        try {
            if (isHmac) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacMD5"));
                bytes = mac.doFinal(query.toString().getBytes("UTF-8"));
            } else {
                query.append(secret);
                bytes = MessageDigest.getInstance("MD5").digest(query.toString().getBytes("UTF-8"));
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e.toString());
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            sign.append(String.format("%02X", b & 0xff));
        }
        return sign.toString();
    }
}
