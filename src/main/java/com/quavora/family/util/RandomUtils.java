package com.quavora.family.util;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * A number from 0 to bound - 1.
     */
    public static int randomNumber(int bound) {
        return RANDOM.nextInt(bound);
    }
}
