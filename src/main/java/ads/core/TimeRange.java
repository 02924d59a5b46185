/*
 * Mutable start and end values, both defaulting to zero.
 */
package ads.core;

public class TimeRange {
    public long start;
    public long end;
}
