/*
 * The three stages a Resource can report.
 */
package com.belmerix.launcher3.vo

enum class Status { SUCCESS, ERROR, LOADING }
