/*
 * Keeps the state behind the donation screen: the five donation product IDs, the product details a
 * caller stores in skuDetailsList, and the ID of the checked radio button. getSkuFromSelection
 * maps that button to a product ID and then returns the matching stored details, so it yields a
 * result only after both skuDetailsList and selectedRadioButtonId have been set.
 */
package com.miravex.gino.offlinenotepad.ui.menu.donations

import android.util.Log
import com.android.billingclient.api.SkuDetails
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.data.LocalDataSource
import com.miravex.gino.offlinenotepad.templates.BaseViewModel
import com.miravex.gino.offlinenotepad.utilities.DONATE_BEER
import com.miravex.gino.offlinenotepad.utilities.DONATE_BILLS
import com.miravex.gino.offlinenotepad.utilities.DONATE_COFFEE
import com.miravex.gino.offlinenotepad.utilities.DONATE_MEAL
import com.miravex.gino.offlinenotepad.utilities.DONATE_RENT

class DonationsViewModel(localDataSource: LocalDataSource): BaseViewModel(localDataSource) {

    val skuList: MutableList<String> = ArrayList()
    var skuDetailsList: List<SkuDetails> = arrayListOf()
    var selectedRadioButtonId: Int? = null

    /**
     * Clearing first means repeated calls keep exactly five IDs in this fixed order, with no
     * duplicates.
     */
    fun generateSkuList() {
        skuList.clear()
        skuList.add(DONATE_COFFEE)
        skuList.add(DONATE_BEER)
        skuList.add(DONATE_MEAL)
        skuList.add(DONATE_BILLS)
        skuList.add(DONATE_RENT)
    }

    /**
     * Returns null if no button is selected, the ID is not one of the five buttons, or no stored
     * details carry that product ID; the first match wins.
     */
    fun getSkuFromSelection():SkuDetails? {
        val skuIDSelected = when (selectedRadioButtonId) {
            R.id.donate1RB -> DONATE_COFFEE
            R.id.donate2RB -> DONATE_BEER
            R.id.donate3RB -> DONATE_MEAL
            R.id.donate4RB -> DONATE_BILLS
            R.id.donate5RB -> DONATE_RENT
            else -> null
        }

        // Logs every stored entry, whether or not anything is selected.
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
