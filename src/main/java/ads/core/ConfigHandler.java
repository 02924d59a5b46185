/*
 * Keeps the latest config state and turns updates into jobs on the shared runner. An enabled
 * config queues a config job, and each cookie is saved as a record.
 */
package ads.core;

import com.vungle.warren.persistence.DatabaseHelper;

import ads.core.model.SessionRequest;
import ads.core.jobs.ConfigJob;
import ads.core.jobs.JobRunner;
import ads.core.jobs.SaveJob;
import ads.core.config.ConfigState;
import ads.core.util.CookieStorage;

public class ConfigHandler {

    public final CookieStorage cookieStore;

    /**
     * Starts as a default state, so it is never null before onConfig runs.
     */
    public ConfigState config = new ConfigState();

    public final JobRunner jobRunner;

    public ConfigHandler(JobRunner jobRunner, CookieStorage cookieStore) {
        this.jobRunner = jobRunner;
        this.cookieStore = cookieStore;
    }

    public void onConfig(ConfigState state) throws DatabaseHelper.DBException {
        this.config = state;
        // The state is stored even when disabled; only the job is skipped.
        if (state.enabled) {
            // With null details the job gets 0; details.value 30 passes 30.
            jobRunner.execute(new ConfigJob(jobRunner, state.details != null ? state.details.value : 0));
        }
    }

    public void saveCookie(final String cookie) throws DatabaseHelper.DBException {
        SessionRequest sessionRequest = new SessionRequest("visionCookie");
        // A null cookie still saves the record, just without the data_science_cache entry.
        if (cookie != null) {
            sessionRequest.put("data_science_cache", cookie);
        }
        jobRunner.execute(new SaveJob(jobRunner, sessionRequest));
    }
}
