/*
 * Provider whose create builds a new analytics reporter from the outer factory's context and its
 * AnalyticsConfig service.
 */
package ads.core;

import ads.core.jobs.AnalyticsConfig;
import ads.core.jobs.AnalyticsReporter;

/**
 * Provider that creates the analytics reporter.
 */
public class AnalyticsFactory extends ViewFactory.ViewProvider  {

    public final ViewFactory outer;

    public AnalyticsFactory(ViewFactory outer) {
        // An inner-class superclass needs its enclosing instance, so the outer factory qualifies
        // super.
        outer.super();
        this.outer = outer;
    }

    @Override
    public Object create() {
        return new AnalyticsReporter(outer.context, outer.getService(AnalyticsConfig.class));
    }
}
