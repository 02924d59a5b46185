package com.belmerix.news.lib.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import support.lifecycle.ViewModelHost;

import app.common.di.generated.injectors.FeedContainerFragmentInjector;

import app.common.base.util.FeedEntryUtils;

import inject.core.android.internal.managers.FragmentComponentHolder;
import inject.core.components.ComponentProvider;

public abstract class Hilt_FeedContainerFragment extends Fragment implements ComponentProvider {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentHolder componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Null until the first attach builds the wrapper.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelHost.Factory getDefaultViewModelProviderFactory() {
    return FeedEntryUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The body runs only once: later attaches find contextWrapper set and skip both wrapping and
   * injection.
   */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // The cast requires this to be a FeedContainerFragment instance.
      if (!injected) {
        injected = true;
        ((FeedContainerFragmentInjector)generatedComponent()).injectFeedContainerFragment((FeedContainerFragment) this);
      }
    }
  }

  @Override
  public void onAttach(Context context) {
    // Must follow super.onAttach so that super.getContext() yields the host context for the
    // wrapper.
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    // Inflated views see the fragment's component context.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile lets the unlocked read see a fully built holder, and the
    // lock ensures only one is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentHolder(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach; a re-attach must come from the activity already wrapped.
    FeedEntryUtils.checkCondition(
        wrappedContext == null
            || FragmentComponentHolder.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
