/*
 * Function object that returns the activity's ViewModelStore, read only when it is invoked.
 */
package com.belmerix.launcher3.ext

import androidx.activity.ComponentActivity

class ViewModelKtViewModelsStore(val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
  override fun invoke() = activity.viewModelStore
}
