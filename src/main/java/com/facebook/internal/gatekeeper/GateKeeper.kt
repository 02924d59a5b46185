package com.facebook.internal.gatekeeper

/**
 * A named gatekeeper flag that is either on or off.
 *
 * @param name The name of the gatekeeper
 * @param value Whether the gatekeeper is enabled or disabled
 */
data class GateKeeper (
  val name: String,
  val value: Boolean
)
