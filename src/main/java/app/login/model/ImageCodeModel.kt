/*
 * Fetches an image code from the member service on the IO dispatcher, keeps it in imageCode and
 * publishes its url through imageUrl; on any exception it logs and posts a network-error message
 * instead.
 */
package app.login.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.bean.ImageCode
import app.member.api.MemberApi
import app.prefs.MessagePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImageCodeModel(private val service: MemberApi) {
    private val mutableImageUrl = MutableLiveData("")
    val imageUrl: LiveData<String> = mutableImageUrl
    var imageCode: ImageCode? = null

    suspend fun fetchImageCode() {
        withContext(Dispatchers.IO) {
            try {
                imageCode = service.createImageCode()
                // Uses postValue because this runs on an IO thread, and LiveData allows setValue
                // only on the main thread.
                mutableImageUrl.postValue(imageCode!!.url)
            } catch (e: Exception) {
                // A null response throws at the non-null assertion and lands here, so observers
                // keep the previous image.
                Timber.e(e)
                MessagePoster.postMessage("网络异常")
            }

        }
    }

}
