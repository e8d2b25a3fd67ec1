/*
 * Wraps a Koin getViewModel lookup as a function object. Calling it resolves the NoteViewModel for
 * the given owner, with an optional qualifier and lazily supplied parameters.
 */
package com.miravex.gino.offlinenotepad.ui.note

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NoteViewModelInitializer(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> NoteViewModel {
    override fun invoke(): NoteViewModel =
            owner.getViewModel(NoteViewModel::class, qualifier, parameters)
}
