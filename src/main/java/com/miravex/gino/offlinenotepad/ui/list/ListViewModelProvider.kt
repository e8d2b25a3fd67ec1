/*
 * Function object that fetches the ListViewModel from Koin for the given ViewModelStoreOwner,
 * passing the optional qualifier and parameters through on each invoke.
 */
package com.miravex.gino.offlinenotepad.ui.list

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ListViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ListViewModel {
    override fun invoke()= owner.getViewModel(ListViewModel::class, qualifier, parameters)
}
