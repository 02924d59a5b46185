/*
 * Only the first character changes, to its title case in the default locale. An empty description
 * stays empty, and the rest is kept as given.
 */
package app.core.base.text

import java.util.Locale

/** A condition as the weather server describes it ("light rain"), written as a label ("Light rain"). */
object ConditionText {
    fun format(description: String): CharSequence =
        description.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
