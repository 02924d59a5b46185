/*
 * Four atomic slots let threads share the current session, ad data, settings and time range, each
 * starting null.
 */
package ads.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds shared references.
 */
public class RefHolder {
    public final AtomicReference<Session> sessionRef = new AtomicReference<>();
    public final AtomicReference<AdData> adRef = new AtomicReference<>();
    public final AtomicReference<Settings> configRef = new AtomicReference<>();
    public final AtomicReference<TimeRange> timeRangeRef = new AtomicReference<>();
}
