/*
 * A function object that, when invoked, resolves DashboardViewModel through Koin for the given
 * ViewModelStoreOwner, passing along the optional qualifier and parameters, so the view model is
 * created only when requested.
 */
package com.miravex.gino.offlinenotepad.ui.main

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DashboardViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            DashboardViewModel::class,
            qualifier,
            parameters
        )
    }
}
