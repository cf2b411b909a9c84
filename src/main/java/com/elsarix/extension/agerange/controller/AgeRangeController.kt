/*
 * Asks the Play Age Signals service for the user's age range and reports the outcome
 * asynchronously through the extension context as "requestagerange_success" or
 * "requestagerange_error" events. requestAgeRange returns a fresh UUID at once, and every event
 * for that request carries the same id so callers can match the reply. A result stored by
 * setFakeAgeRangeResult is kept in shared state. While it is set, each request uses
 * FakeAgeSignalsManager instead of the real manager, and clearFakeAgeRangeResult switches back.
 * Synchronous throws and task failures both go through handleException, so either kind of failure
 * produces the same error event.
 */
package com.elsarix.extension.agerange.controller

import com.elsarix.core.ActivityStateListener
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.events.AgeRangeEvent
import com.elsarix.extension.agerange.utils.Errors
import com.elsarix.extension.agerange.utils.Logger
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import java.util.UUID

@Suppress("Unused")
class AgeRangeController(extContext: IActivityResultExtensionContext) : ActivityStateListener() {

    companion object {
        const val TAG: String = "AgeRangeController"
    }

    private val _extContext: IActivityResultExtensionContext

    /**
     * Holds the fake result for requestAgeRange. Null means requests go to the real service.
     */
    private var fakeSupervisedUser: AgeSignalsResult? = null

    init {
        _extContext = extContext
    }

    //
    //  API

    fun setFakeAgeRangeResult(lower: Int, upper: Int, status: String, identifier: String, mostRecentApprovalTimestamp: Long? = null) {
        Logger.d(TAG, "setFakeAgeRangeResult( lower: $lower, upper: $upper, status: $status, identifier: $identifier )")
        var builder = AgeSignalsResult.builder()
                .setUserStatus(AgeSignalsUtils.stringToUserStatus(status))
                .setAgeLower(lower)
                .setAgeUpper(upper)
                .setInstallId(identifier)
        // Only positive timestamps set the approval date, so 0 or a negative value leaves it
        // unset. For example, 1700000000000 becomes a Date at that epoch millisecond.
        if (mostRecentApprovalTimestamp != null && mostRecentApprovalTimestamp > 0) {
            builder = builder.setMostRecentApprovalDate(java.util.Date(mostRecentApprovalTimestamp))
        }
        fakeSupervisedUser = builder.build()
    }


    fun clearFakeAgeRangeResult() {
        Logger.d(TAG, "clearFakeAgeRangeResult()")
        fakeSupervisedUser = null
    }


    fun requestAgeRange(): String {
        Logger.d(TAG, "requestAgeRange()")

        // The id is created before the try block so that error events from either failure path can
        // still carry it.
        val identifier = UUID.randomUUID().toString()

        try {
            // A new fake manager is built and primed on every request, so every request made while
            // a fake is stored returns that same stored result.
            val ageSignalsManager = if (fakeSupervisedUser != null) {
                val fake = FakeAgeSignalsManager()
                fake.setNextAgeSignalsResult(fakeSupervisedUser!!)
                fake
            } else {
                // The real manager is created from the current activity on each request.
                AgeSignalsManagerFactory.create(_extContext.getActivity())
            }

            val ageSignalsRequest = AgeSignalsRequest.builder().build()

            val task = ageSignalsManager.checkAgeSignals(ageSignalsRequest)

            // These listeners run after the method has already returned the identifier, so results
            // arrive only as dispatched events.
            task.addOnSuccessListener { result ->
                Logger.d(TAG, "requestAgeRange() - success")
                _extContext.dispatchEvent(
                        "requestagerange_success",
                        AgeRangeEvent.formatForEvent(identifier, AgeSignalsUtils.ageSignalsResultToJson(result))
                )
            }.addOnFailureListener { exception ->
                Logger.d(TAG, "requestAgeRange() - error: " + exception.message)
                handleException(exception, identifier, "requestagerange_error")
            }

        } catch (e: Exception) {
            handleException(e, identifier, "requestagerange_error")
        }

        return identifier
    }


    /**
     * Error events carry the request identifier, an error code and a message.
     */
    fun handleException(exception: Exception, identifier: String, eventType: String) {
        Errors.handleException(exception)
        // An AgeSignalsException supplies its own error code, while any other exception is
        // reported with code 1. A null message becomes "Unknown error" in both cases.
        if (exception is AgeSignalsException) {
            _extContext.dispatchEvent(eventType, AgeRangeEvent.formatForErrorEvent(identifier, exception.errorCode, exception.message ?: "Unknown error"))
        } else {
            _extContext.dispatchEvent(eventType, AgeRangeEvent.formatForErrorEvent(identifier, 1, exception.message ?: "Unknown error"))
        }
    }


    fun isSupported(): Boolean {
        return true
    }


    fun dispose() {
    }
}
