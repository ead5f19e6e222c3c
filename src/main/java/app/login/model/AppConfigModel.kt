package app.login.model

import app.member.api.MemberApi
import app.member.api.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppConfigModel(private val service: MemberApi) {
    suspend fun collectFacilityInfo(
        facilityInfo: String,
        mac: String,
        androidId: String,
        oaId: String
    ): Boolean {
        // Only set when the request's success callback runs
        var isSuccess = false
        // The platform name "Android" is fixed here; callers supply the other fields.
        withContext(Dispatchers.Default) {
            NetworkUtils.request(
                {
                    service.collectFacilityInfo(
                        facilityInfo,
                        "Android",
                        mac,
                        androidId,
                        oaId
                    )
                },
                {
                    isSuccess = true
                }
            )
        }
        // Stays false when the request fails, since only the success callback sets it.
        return isSuccess
    }

}
