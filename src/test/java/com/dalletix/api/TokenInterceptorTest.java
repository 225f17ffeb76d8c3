/*
 * Runs 200 signed-in banner requests at once on 16 threads, half for mobile banners and half for
 * offer banners. It checks that each call gets the count for its own kind, which it would not if
 * concurrent calls shared or swapped answers.
 */
package com.dalletix.api;

import static org.junit.Assert.assertEquals;

import com.dalletix.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest extends ShopTest {

    /** Screens such as home ask several things at once; each signed-in call must get its own answer. */
    @Test
    public void signedInCallsMadeAtOnceEachGetTheirOwnAnswer() throws Exception {
        signedInUser();
        ExecutorService threads = Executors.newFixedThreadPool(16);
        List<Future<Integer>> mobileBanners = new ArrayList<>();
        List<Future<Integer>> offerBanners = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // The two kinds give different sizes, 3 and 2, so an answer meant for the other call
            // fails the assertion.
            mobileBanners.add(threads.submit(() -> api().getbanner("normal", "mobile").execute().body().getData().size()));
            offerBanners.add(threads.submit(() -> api().getbanner("normal", "offer").execute().body().getData().size()));
        }
        for (int i = 0; i < 100; i++) {
            // get() blocks until that call is done, and rethrows any failure inside the call
            // wrapped in an ExecutionException.
            assertEquals(3, (int) mobileBanners.get(i).get());
            assertEquals(2, (int) offerBanners.get(i).get());
        }
        threads.shutdown();
    }
}
