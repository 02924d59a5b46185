/*
 * A fun interface, so a Kotlin lambda can be passed where one is expected; T is the type of the
 * tapped item.
 */
package com.garvolor.casts.lib.adapter.listener

/** A tap on a list's item. */
fun interface ItemClickListener<T> {
    fun onClick(item: T)
}
