/*
 * Builds ids from a 14-digit local timestamp followed by a rolling sequence padded to at least 3
 * digits, for example "20xx…001". The shared sequence counter is only touched inside the
 * synchronized generateId.
 */
package com.lj250.bt.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IdGenerator {

    private static Long sequence = 1L;

    public synchronized static String generateId() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(new Date()) + nextPaddedSequence();
    }

    public synchronized static int generateIntId() {
        // The result is the 17- or 18-digit id modulo Integer.MAX_VALUE, which is never negative.
        return (int) (Long.parseLong(generateId()) % Integer.MAX_VALUE);
    }

    public static void stressTest(String[] args) {
        IdGenerator generator = new IdGenerator();
        for (int i = 0; i < 10000; i++) {
            // IdPrintTask is an inner class, so it needs an IdGenerator instance to be created.
            new Thread(generator.new IdPrintTask()).start();
        }
    }

    private static String nextPaddedSequence() {
        String sq = String.valueOf(sequence);
        while (sq.length() < 3) {
            sq = "0" + sq;
        }
        // When 9999 is handed out, the counter resets to 0 and then increments, so values cycle
        // from 1 to 9999.
        if (sequence == 9999) {
            sequence = 0L;
        }
        sequence++;
        return sq;
    }


    private class IdPrintTask implements Runnable {

        @Override
        public void run() {
            String id = IdGenerator.generateId();
            System.out.println(id);
        }

    }
}
