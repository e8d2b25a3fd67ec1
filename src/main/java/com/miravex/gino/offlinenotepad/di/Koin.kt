/*
 * Registers the app's object graph with Koin: one Room database, one private SharedPreferences
 * store, a LocalDataSource implementation and a widget provider as singletons, plus a view model
 * factory for each screen. Singletons are created lazily on first lookup and then shared, so the
 * database and preferences are opened once per process. Every view model takes one constructor
 * argument, which Koin resolves by its parameter type from the definitions above.
 */
package com.miravex.gino.offlinenotepad.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.data.LocalDataSourceImpl
import com.miravex.gino.offlinenotepad.data.OfflineNotepadDatabase
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.ui.list.ListViewModel
import com.miravex.gino.offlinenotepad.ui.main.DashboardViewModel
import com.miravex.gino.offlinenotepad.ui.menu.donations.DonationsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.newsandupdates.NewsAndUpdatesViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.SettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.appscreen.AppScreenSettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.appthemes.AppThemesViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.backupscheduling.BackupSchedulingSettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.deleteditems.DeletedItemsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.general.GeneralSettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.localisation.LocalisationSettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.SecuritySettingsViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.createpassword.CreatePasswordViewModel
import com.miravex.gino.offlinenotepad.ui.menu.settings.security.enterpassword.EnterPasswordViewModel
import com.miravex.gino.offlinenotepad.ui.menu.transfer.TransferNotesViewModel
import com.miravex.gino.offlinenotepad.ui.note.NoteViewModel
import com.miravex.gino.offlinenotepad.ui.sharing.SharingViewModel
import com.miravex.gino.offlinenotepad.utilities.DATABASE_FILE_NAME
import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.OfflineNotepadWidgetProvider
import com.miravex.gino.offlinenotepad.utilities.homescreenwidgets.WidgetSettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Must be passed to startKoin together with androidContext(...), because the database and
 * preferences definitions call androidContext() and Koin throws when no context was registered.
 */
val appModule = module {

    // declare the database as a singleton
    single {
        // Room chains these migrations by version, so a file stored at version 3 is upgraded by
        // running 3_TO_4, then 4_TO_5, 5_TO_6 and 6_TO_7 in turn; if no path reaches the current
        // version, Room fails on open rather than dropping the data.
        Room.databaseBuilder(
            androidContext(),
            OfflineNotepadDatabase::class.java, DATABASE_FILE_NAME
        )
            .addMigrations(
                OfflineNotepadDatabase.MIGRATION_1_TO_2,
                OfflineNotepadDatabase.MIGRATION_2_TO_3,
                OfflineNotepadDatabase.MIGRATION_3_TO_4,
                OfflineNotepadDatabase.MIGRATION_4_TO_5,
                OfflineNotepadDatabase.MIGRATION_5_TO_6,
                OfflineNotepadDatabase.MIGRATION_6_TO_7
            ).build()
    }

    // declare shared preferences as a singleton
    single<SharedPreferences> {
        // MODE_PRIVATE keeps the file readable only by this app, and renaming the store would make
        // all existing settings appear empty.
        androidContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE)
    }

    // declare the local data source as a singleton
    single<LocalDataSource> { LocalDataSourceImpl(get(), get()) }
    // declare the widget provider as a singleton
    single { OfflineNotepadWidgetProvider() }

    // declare the view models
    viewModel { BaseViewModel(get()) }
    // Unlike the singles, a viewModel definition yields one instance per ViewModelStoreOwner, kept
    // across configuration changes and cleared with that owner.
    viewModel { DashboardViewModel(get()) }
    viewModel { NoteViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { AppThemesViewModel(get()) }
    viewModel { BackupSchedulingSettingsViewModel(get()) }
    viewModel { AppScreenSettingsViewModel(get()) }
    viewModel { DeletedItemsViewModel(get()) }
    viewModel { GeneralSettingsViewModel(get()) }
    viewModel { LocalisationSettingsViewModel(get()) }
    viewModel { SecuritySettingsViewModel(get()) }
    viewModel { ListViewModel(get()) }
    viewModel { CreatePasswordViewModel(get()) }
    viewModel { EnterPasswordViewModel(get()) }
    viewModel { NewsAndUpdatesViewModel(get()) }
    viewModel { DonationsViewModel(get()) }
    viewModel { SharingViewModel(get()) }
    viewModel { TransferNotesViewModel(get()) }
    // Like every get() in these factories, this argument must match a type declared in this module
    // or Koin throws when the view model is first requested.
    viewModel { WidgetSettingsViewModel(get()) }
}
