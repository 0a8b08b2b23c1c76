/*
 * Polls a condition on the test thread, advancing the Robolectric main looper by 20 ms and then
 * sleeping 20 ms of real time, so work from network threads can post results that the main looper
 * then runs.
 */
package com.hh.shipmap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets real time pass for network threads while running the main looper, until a condition holds. */
public final class Wait {
    private Wait() {
    }

    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final check after the deadline, so a condition met during the last sleep still counts.
        return condition.getAsBoolean();
    }
}
