package com.belmerix.news.lib.forums.ui;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ReplyToCommentBottomSheet_LifecycleAdapter implements GeneratedAdapter {
  public final ReplyToCommentBottomSheet bottomSheet;

  public ReplyToCommentBottomSheet_LifecycleAdapter(ReplyToCommentBottomSheet bottomSheet) {
    this.bottomSheet = bottomSheet;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When onAny is true nothing is dispatched; only calls with onAny false can forward an
    // event.
    if (onAny) {
      return;
    }
    // ON_STOP is the only event acted on; all others are ignored.
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger present, the call runs only if the logger approves it.
      if (!hasLogger || logger.approveCall("onActivityStop", 1)) {
        bottomSheet.onActivityStop();
      }
    }
  }
}
