/*
 * Plain JUnit checks of the helpers the jobs use: the retrying enqueue in APIHelper, version and
 * date comparison in Util, and the Verhoeff check. FlakyCall answers inside enqueue on the calling
 * thread. Because of that, the enqueue() helper can return the outcome as soon as enqueueWithRetry
 * returns, and the shared counter shows how many attempts the helper made.
 */
package com.bralavo.wbekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.Utils.VerhoeffAlgorithm;
import com.bralavo.wbekyc.api.APIHelper;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The rules the jobs rest on: retries, versions, dates and the Aadhaar check digit. */
public class RulesTest {
    /** A call that fails until its attempt number reaches succeedAt; its clones share the count. */
    static final class FlakyCall implements Call<String> {
        /**
         * Shared with every clone, so attempts made through clones add up in one count.
         */
        final AtomicInteger attempts;
        final int succeedAt;

        FlakyCall(AtomicInteger attempts, int succeedAt) {
            this.attempts = attempts;
            this.succeedAt = succeedAt;
        }

        @Override
        public void enqueue(Callback<String> callback) {
            // The count is incremented before the comparison, so the first attempt is 1. With
            // succeedAt 2, attempt 1 fails with "attempt 1" and attempt 2 replies "ok".
            if (attempts.incrementAndGet() >= succeedAt) {
                callback.onResponse(this, Response.success("ok"));
            } else {
                callback.onFailure(this, new IOException("attempt " + attempts.get()));
            }
        }

        @Override
        public Call<String> clone() {
            return new FlakyCall(attempts, succeedAt);
        }

        @Override
        public Response<String> execute() {
            // The retry path is expected to use enqueue only; a call to execute would throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Request request() {
            return null;
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }

    static String[] enqueue(int retryCount, int succeedAt, AtomicInteger attempts) {
        // A one-element array lets the anonymous callback write the result. A second callback
        // overwrites it with "twice", which no assertion expects.
        String[] outcome = new String[1];
        APIHelper.enqueueWithRetry(new FlakyCall(attempts, succeedAt), retryCount, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                outcome[0] = outcome[0] == null ? response.body() : "twice";
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                outcome[0] = outcome[0] == null ? t.getMessage() : "twice";
            }
        });
        return outcome;
    }

    @Test
    public void retriesReportOnlyTheLastFailureOrTheFirstReply() {
        AtomicInteger attempts = new AtomicInteger();
        // retryCount 2 with a call that never succeeds gives three attempts, and only the last
        // failure, "attempt 3", reaches the callback.
        assertEquals("attempt 3", enqueue(2, 99, attempts)[0]);
        assertEquals(3, attempts.get());
        attempts.set(0);
        // Success on attempt 2 stops the retries, so the count stays at 2.
        assertEquals("ok", enqueue(2, 2, attempts)[0]);
        assertEquals(2, attempts.get());
        attempts.set(0);
        // With zero retries there is a single attempt, and its failure is reported.
        assertEquals("attempt 1", enqueue(0, 99, attempts)[0]);
    }

    @Test
    public void versionIsLatestWhenNotOlderPartByPart() {
        assertTrue(Util.compareVersion("V 1.0", "V 1.0"));
        // Parts are compared as numbers, so 10 beats 9 even though "10" sorts before "9" as text.
        assertTrue(Util.compareVersion("V 1.10", "V 1.9"));
        assertFalse(Util.compareVersion("V 1.0", "V 1.1"));
        // An extra trailing part makes the second version newer, so the first is not the latest.
        assertFalse(Util.compareVersion("V 1.0", "V 1.0.1"));
    }

    @Test
    public void compareDateOrdersDays() {
        // The result is 1, 0 or -1 rather than a day count. The last case crosses a year boundary.
        assertEquals(1, Util.compareDate("2026-12-19", "2026-12-18"));
        assertEquals(0, Util.compareDate("2026-12-18", "2026-12-18"));
        assertEquals(-1, Util.compareDate("2025-12-31", "2026-01-01"));
    }

    @Test
    public void aadhaarNeedsItsVerhoeffCheckDigit() {
        // Changing only the final digit, or putting a letter there, must fail the check.
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("234123412346"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("234123412347"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("23412341234a"));
    }
}
