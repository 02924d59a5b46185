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
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean method,
      MethodCallsLogger CallLogger) {
    boolean hasLogger = CallLogger != null;
    // When method is true nothing is dispatched; only calls with method false can forward an
    // event.
    if (method) {
      return;
    }
    // ON_STOP is the only event acted on; all others are ignored.
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger present, the call runs only if the logger approves it.
      if (!hasLogger || CallLogger.approveCall("onActivityStop", 1)) {
        bottomSheet.onActivityStop();
      }
    }
  }
}
