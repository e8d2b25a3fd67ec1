/*
 * Opens a billing connection in onCreate and, once it is ready, asks the view model to build the
 * product list and fetches their details into the view model. The radio group writes its checked
 * id to the same view model, and donate matches that choice to the fetched details before starting
 * the store's purchase screen. The outcome comes back to onPurchasesUpdated, which consumes the
 * bought items and shows a toast. So a donation works only after the selection is made and the
 * details query has answered, and the connection is ended in onDestroy.
 */
package com.miravex.gino.offlinenotepad.ui.menu.donations

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.miravex.gino.offlinenotepad.R
import com.miravex.gino.offlinenotepad.databinding.ActivityDonationsBinding
import com.miravex.gino.offlinenotepad.templates.NotepadActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the store for the five donation products and starts the purchase of the chosen one. Where
 * the store cannot be reached, the user is told that billing is unavailable and nothing was bought.
 */
class DonationsActivity : NotepadActivity(), PurchasesUpdatedListener {

    lateinit var binding: ActivityDonationsBinding
    /**
     * The selection and the product details live here, not in the activity.
     */
    private val viewModel: DonationsViewModel by viewModel()
    /**
     * Assigned in onCreate and read by onDestroy, so it is always set before it is used.
     */
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeIB.setOnClickListener { finish() }
        binding.donationRG.setOnCheckedChangeListener { _, checkedId ->
            viewModel.selectedRadioButtonId = checkedId
        }
        binding.donateTV.setOnClickListener { donate() }

        setupBillingClient()
    }

    private fun setupBillingClient() {
        // setListener(this) sends every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, details are never fetched, and donate then reports billing as
                // unavailable.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            // The connection is not retried here, and details fetched earlier stay in the view
            // model.
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun querySkuDetails() {
        // This must run first, as it fills the skuList read on the next line.
        viewModel.generateSkuList()
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(viewModel.skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // A failed query or a null list leaves the stored details unchanged.
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                viewModel.skuDetailsList = skuDetailsList
            }
        }
    }

    private fun donate() {
        if (viewModel.selectedRadioButtonId == null) {
            showMessage(R.string.select_donation_amount)
            return
        }
        // No product details means the store never answered, so no purchase can be started.
        val skuDetails = viewModel.getSkuFromSelection()
        if (skuDetails == null) {
            showMessage(R.string.billing_unavailable_nothing_bought)
            return
        }
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        val result = billingClient.launchBillingFlow(this, flowParams)
        // An OK result means only that the store screen opened. The purchase result arrives later,
        // in onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            showMessage(R.string.billing_unavailable_nothing_bought)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any other response code, such as the user cancelling, or a null list, counts as not
        // completed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Donations are consumed so that the same amount can be given again.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                billingClient.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
                ) { _, _ -> }
            }
            showMessage(R.string.donation_thank_you)
        } else {
            showMessage(R.string.donation_not_completed)
        }
    }

    private fun showMessage(@StringRes stringResource: Int) {
        Toast.makeText(applicationContext, getString(stringResource), Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Ends the connection opened in onCreate.
        billingClient.endConnection()
        super.onDestroy()
    }
}
