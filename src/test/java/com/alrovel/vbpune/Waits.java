/*
 * until polls for up to 10 seconds. Each round drains the main looper, checks the condition and
 * sleeps 10 ms, and the test fails if time runs out; an exception from the condition propagates at
 * once.
 */
package com.alrovel.vbpune;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Room and Glide work on their own threads and post back to the main looper: run the main
 * looper until the condition holds.
 */
final class Waits {

    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
