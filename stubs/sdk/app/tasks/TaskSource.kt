// Stand-in for Play services' task completion source under the name the tree's auth pieces use.
package app.tasks

import com.google.android.gms.tasks.TaskCompletionSource

class TaskSource : TaskCompletionSource<Any?>()
