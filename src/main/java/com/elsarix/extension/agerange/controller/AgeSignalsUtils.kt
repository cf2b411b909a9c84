/*
 * Converts between AgeSignalsResult and JSON, and between integer user-status codes and their
 * string names. The controller uses ageSignalsResultToJson to build its success payload and
 * stringToUserStatus when building a fake result. The two status mappers are inverses for codes 0
 * through 3. Any other code or string ends up as "unknown" or code 4.
 */
package com.elsarix.extension.agerange.controller

import com.elsarix.extension.agerange.utils.Errors
import com.google.android.play.agesignals.AgeSignalsResult
import org.json.JSONObject

class AgeSignalsUtils {

    companion object {

        @JvmStatic
        fun ageSignalsResultToJson(result: AgeSignalsResult): JSONObject {
            val json = JSONObject()
            // If an accessor throws, the error is passed to Errors and the partly filled JSON is
            // still returned.
            try {
                json.putOpt("installId", result.installId())
                json.putOpt("userStatus", userStatusToString(result.userStatus()))
                json.putOpt("ageLower", result.ageLower())
                json.putOpt("ageUpper", result.ageUpper())
                // The date is written as epoch milliseconds. Because putOpt skips null values, a
                // missing date leaves the key out rather than writing null.
                json.putOpt("mostRecentApprovalDate", result.mostRecentApprovalDate()?.time)
            } catch (e: Exception) {
                Errors.handleException(e)
            }
            return json
        }


        @JvmStatic
        fun ageRangeResultFromJson(json: JSONObject): AgeSignalsResult {
            val builder = AgeSignalsResult.builder()
            // Absent keys leave the matching builder fields unset. Because optInt returns 0 for
            // non-numeric values, an "ageLower" of "abc" becomes 0.
            if (json.has("installId")) {
                builder.setInstallId(json.optString("installId"))
            }
            if (json.has("userStatus")) {
                val userStatusStr = json.optString("userStatus")
                builder.setUserStatus(stringToUserStatus(userStatusStr))
            }
            if (json.has("ageLower")) {
                builder.setAgeLower(json.optInt("ageLower"))
            }
            if (json.has("ageUpper")) {
                builder.setAgeUpper(json.optInt("ageUpper"))
            }
            return builder.build()
        }


        // Status codes: 0 verified, 1 supervised, 2 approval pending, 3 approval denied, 4 unknown
        @JvmStatic
        fun userStatusToString(userStatus: Int?): String {
            // A null status is treated the same way as an unrecognised code.
            if (userStatus == null) {
                return "unknown"
            }
            return when (userStatus) {
                0 -> "verified"
                1 -> "supervised"
                2 -> "supervised_approval_pending"
                3 -> "supervised_approval_denied"
                else -> "unknown"
            }
        }

        @JvmStatic
        fun stringToUserStatus(status: String): Int {
            // Matching is exact and case-sensitive, so "Verified" falls to 4, which
            // userStatusToString turns back into "unknown".
            return when (status) {
                "verified" -> 0
                "supervised" -> 1
                "supervised_approval_pending" -> 2
                "supervised_approval_denied" -> 3
                else -> 4
            }
        }
    }
}
