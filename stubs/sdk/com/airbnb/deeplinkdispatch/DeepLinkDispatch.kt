// Stand-in for Airbnb's DeepLinkDispatch (com.airbnb:deeplinkdispatch), which is not served here. A
// registry lists the static handler methods of a class whose annotations carry @DeepLinkSpec
// patterns ("app://{host}/{key}": a {name} stands for one part of the link and becomes an extra);
// the delegate matches the activity's link against them, hands the handler the extras (the
// placeholders, the query parameters and deep_link_uri) and starts what it returns.
package com.airbnb.deeplinkdispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import java.lang.reflect.Method

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DeepLinkSpec(val prefix: Array<String>)

open class BaseRegistry(handlers: Class<*>) {
    internal class Entry(pattern: String, val method: Method) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("([^/?#]+)") { Regex.escape(it) } + "/?")
    }

    internal val entries = handlers.declaredMethods.flatMap { method ->
        method.annotations.flatMap { it.annotationClass.java.getAnnotation(DeepLinkSpec::class.java)?.prefix?.asList() ?: emptyList() }
            .map { Entry(it, method) }
    }
}

class BaseDeepLinkDelegate(private val registries: List<BaseRegistry>) {

    /** Runs the handler that the activity's link matches, a literal part winning over a placeholder; false when none does. */
    fun dispatchFrom(activity: Activity): Boolean {
        val uri = activity.intent?.data ?: return false
        val link = "${uri.scheme}://${uri.host}${uri.path ?: ""}"
        val (entry, match) = registries.flatMap { it.entries }
            .mapNotNull { entry -> entry.regex.matchEntire(link)?.let { entry to it } }
            .minByOrNull { it.first.names.size } ?: return false
        val extras = Bundle()
        entry.names.forEachIndexed { i, name -> extras.putString(name, match.groupValues[i + 1]) }
        uri.queryParameterNames.forEach { extras.putString(it, uri.getQueryParameter(it)) }
        // The DeepLinkDispatch delegate also puts the boolean is_deep_link_flag into the extras;
        // this stub never does.
        extras.putString("deep_link_uri", uri.toString())
        // Handlers always get a context and the extras here; DeepLinkDispatch also accepts
        // handlers taking only a context, which this call cannot invoke.
        return when (val result = entry.method.invoke(null, activity as Context, extras)) {
            is TaskStackBuilder -> (result.intentCount > 0).also { if (it) result.startActivities() }
            is Intent -> { activity.startActivity(result); true }
            else -> false
        }
    }
}
