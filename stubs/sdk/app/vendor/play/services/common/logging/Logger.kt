// Stand-in for Play services' Logger (play-services-basement, not served here): a tag and a prefix.
package app.vendor.play.services.common.logging

class Logger(@JvmField val tag: String, private val prefix: String) {
    fun format(message: String, args: Array<Any?>): String = prefix + if (args.isEmpty()) message else String.format(message, *args)
}
