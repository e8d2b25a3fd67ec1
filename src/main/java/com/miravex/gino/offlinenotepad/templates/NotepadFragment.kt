package com.miravex.gino.offlinenotepad.templates

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.enums.TextSize
import com.miravex.gino.offlinenotepad.utilities.findChildViews
import org.koin.android.ext.android.inject
import com.miravex.gino.offlinenotepad.data.preferredTextSize

open class NotepadFragment : Fragment() {

    // region Dependencies
    // Resolved from the Koin root scope on first access, so Koin must already be started when
    // the view is created.
    private val localDataSource: LocalDataSource by inject()
    // endregion Dependencies

    // region Template Functions
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        val rootView = view.rootView

        // Applies the stored text size starting from the window's root view, not only this
        // fragment's view.
        findChildViews(ctx, rootView, TextSize.valueOf(localDataSource.preferredTextSize))
    }
    // endregion Template Functions
}
