// Stand-in for the Vungle ad SDK's API client (an ad service, not rebuilt here), in the modified form
// that the tree's ads/core pieces reach into: its context, user agent, device info and job runner.
package com.vungle.warren;

import android.content.Context;

import com.google.gson.JsonObject;

import ads.core.jobs.JobRunner;

public class VungleApiClient {
    /** The application context. */
    public Context context;
    /** The device's user agent. */
    public String uaString;
    /** The device info sent with each request. */
    public JsonObject deviceBody = new JsonObject();
    /** Runs the client's jobs. */
    public JobRunner jobRunner;

    public VungleApiClient(Context context, JobRunner jobRunner) {
        this.context = context;
        this.jobRunner = jobRunner;
    }

    /** The client's gzip step for request bodies. */
    public static class GzipRequestInterceptor {
    }
}
