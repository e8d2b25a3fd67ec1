package com.miravex.gino.offlinenotepad.ui.menu.donations

import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel

class DonationsViewModel(localDataSource: LocalDataSource): BaseViewModel(localDataSource) {

    val skuList: MutableList<String> = ArrayList()
    var skuDetailsList: List<SkuDetails> = arrayListOf()
    var selectedRadioButtonId: Int? = null

    fun generateSkuList() {
        // Clearing first lets repeated calls rebuild the list without duplicate ids.
        skuList.clear()
        skuList.add("donate_coffee")
        skuList.add("donate_beer")
        skuList.add("donate_meal")
        skuList.add("donate_bills")
        skuList.add("donate_rent")
    }

    /**
     * Returns null when no radio button is selected, when the id is unknown, or when
     * skuDetailsList has no entry with the mapped product id (for example, before it is filled).
     */
    fun getSkuFromSelection():SkuDetails? {
        // These ids must match the strings added in generateSkuList.
        val skuIDSelected = when (selectedRadioButtonId) {
            R.id.donate1RB -> "donate_coffee"
            R.id.donate2RB -> "donate_beer"
            R.id.donate3RB -> "donate_meal"
            R.id.donate4RB -> "donate_bills"
            R.id.donate5RB -> "donate_rent"
            else -> null
        }

        for (skuDetails in skuDetailsList) {
            Log.d("appdbg","sku ${skuDetails.title} / ${skuDetails.description} / ${skuDetails.sku} / ${skuDetails.type}")
        }

        skuIDSelected?.let {
            for (skuDetails in skuDetailsList) {
                if (skuDetails.sku == skuIDSelected) {
                    Log.d("appdbg","desired sku found = $skuIDSelected")
                    return skuDetails
                }
            }
        }
        return null
    }
}
