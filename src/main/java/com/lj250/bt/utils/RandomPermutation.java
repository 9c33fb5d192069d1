/*
 * Fills an array with a random ordering of 0 to count-1 by drawing values and keeping only those
 * not already placed.
 */
package com.lj250.bt.utils;

import java.util.Random;

public class RandomPermutation {
    public static int[] randomPermutation(int count) {
        int[] data = new int[count];
        Random random = new Random();
        int length = 0;
        while (length < count) {
            int den = random.nextInt(count);
            boolean f = true;
            for (int i = 0; i < length; i++) {
                if (den == data[i]) {
                    f = false;
                    // Cancels the increment below, so a repeated draw retries the same slot.
                    length--;
                    break;
                }
            }
            if (f) {
                data[length] = den;
            }
            length++;
        }
        return data;
    }
}
