/*
 * Function object that returns the fragment's default ViewModelProvider.Factory, read only when it
 * is invoked rather than when it is constructed.
 */
package com.belmerix.launcher3.ext

import androidx.fragment.app.Fragment

class ViewModelKtCreateViewModelLazyFactoryPromise(val fragment: Fragment) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
  override fun invoke() = fragment.defaultViewModelProviderFactory
}
