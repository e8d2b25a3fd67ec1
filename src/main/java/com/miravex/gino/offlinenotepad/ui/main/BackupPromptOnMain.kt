/*
 * Shows the backup prompt dialog; backupCheckTask calls it on Dispatchers.Main.
 */
package com.miravex.gino.offlinenotepad.ui.main

internal fun DashboardActivity.backupPromptOnMain(){
    showBackupPromptDialog()
}
