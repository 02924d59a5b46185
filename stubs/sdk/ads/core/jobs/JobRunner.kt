// Stand-in for the Vungle ad SDK's job runner and the jobs the tree's ads/core pieces hand it (an ad
// service, not rebuilt here): each job runs at once; saved requests are kept by their id.
package ads.core.jobs

import ads.core.model.SessionRequest
import com.vungle.warren.persistence.DatabaseHelper

class JobRunner {
    val executed = mutableListOf<Job>()
    val saved = LinkedHashMap<String, SessionRequest>()

    @Throws(DatabaseHelper.DBException::class)
    fun execute(job: Job) {
        executed += job
        job.run()
    }

    interface JobListener {
        fun onResult(data: Any?)
    }
}

abstract class Job(val runner: JobRunner) {
    abstract fun run()
}

/** Fetches the ad configuration after [delay] (the configuration server is not reached here). */
class ConfigJob(runner: JobRunner, val delay: Long) : Job(runner) {
    override fun run() {}
}

class SaveJob(runner: JobRunner, val request: SessionRequest) : Job(runner) {
    override fun run() {
        runner.saved[request.id] = request
    }
}

class AnalyticsConfig

class AnalyticsReporter(val context: android.content.Context, val config: AnalyticsConfig)
