package com.facebook.internal.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory store of gatekeepers keyed by string. Backed by a ConcurrentHashMap, so a
 * value updated on one thread is available across all threads.
 */
class GateKeeperRuntimeCache {
  /**
   * JvmField exposes the map to Java callers as a plain field.
   */
  @JvmField
  val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
}
