/*
 * Robolectric tests of AdvertisingIdFetcher. With a bound service it returns that service's ID,
 * and with the bind action declared unbindable the ID stays null.
 */
package com.unity3d.mediation.utilities;

import static com.unity3d.mediation.HostSupport.bindAdvertisingIdService;
import static com.unity3d.mediation.HostSupport.runOffMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fetcher bound, as on a device, to the advertising-ID service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdFetcherTest
{
    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void fetchesTheIdFromTheService() throws InterruptedException
    {
        bindAdvertisingIdService(application, "test-advertising-id");
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
        // The fetch depends on a service connection delivered on the main looper, so it runs off
        // the main thread while HostSupport keeps idling that looper.
        runOffMainThread(() -> fetcher.loadAdvertisingId(application));
        assertEquals("test-advertising-id", fetcher.getAdvertisingId());
    }

    @Test
    public void idStaysNullWhenNoServiceAnswers()
    {
        shadowOf(application).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
        // Called directly on the test thread: with the bind refused, the call returns and
        // getAdvertisingId stays null.
        fetcher.loadAdvertisingId(application);
        assertNull(fetcher.getAdvertisingId());
    }
}
