/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read only when it
 * is invoked rather than when it is constructed.
 */
package com.belmerix.launcher3.ext

import androidx.activity.ComponentActivity

class ViewModelKtViewModelsFactoryPromise(val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
