/*
 * Launches image, video or document pickers from an activity, uploads the picked files through the
 * OSS helper and hands the resulting path string to a callback. onActivityResult maps request
 * codes 100 and 102 (picture selector) and 101 (system content picker) to fileResult or
 * filesResult. Each of those starts the upload in an async job and passes the Deferred to upload,
 * which shows a loading overlay while awaiting it. The selectLimit set by openDocumentPicker caps
 * how many picked items uploadFiles sends, so it applies to the next result with code 101.
 */
package app.login.model

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.oss.OssHelper
import app.prefs.ImageLoader
import app.prefs.MessagePoster
import app.ui.hideLoading
import app.ui.showLoading
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import timber.log.Timber

class FileSelectHelper(private val context: Context, private val ossHelper:OssHelper) {
    private val activity: AppCompatActivity

    init {
        // Pickers and the loading overlay need an activity, so construction throws for any other
        // context.
        if (context !is AppCompatActivity) throw Exception("context should be AppCompatActivity")
        activity = context
    }

    /**
     * Defaults to one item and changes only in openDocumentPicker; it stays set for later results.
     */
    private var selectLimit: Int = 1

    /**
     * 文件选择结果回调
     */
    suspend fun fileResult(uri: Uri, callback: ((String) -> Unit)) = withContext(Dispatchers.Default) {
        // 先异步上传到OSS 不阻塞ui
        val path = async {
            try {
                ossHelper.uploadFile(uri)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        upload(path, callback)
    }

    suspend fun filesResult(data: ClipData, callback: (String) -> Unit) = withContext(Dispatchers.Default){
        val path = async {
            try {
                uploadFiles(data)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        upload(path,callback)
    }

    suspend fun onActivityResult(requestCode: Int, data: Intent?, callback: (String) -> Unit) = withContext(Dispatchers.Default) {
        when (requestCode) {
            // 图片选择器返回
            100, 102 -> {
                // Returns null when no intent came back, the intent itself for handled codes and
                // Unit for any other code.
                if (data == null) return@withContext null
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                // Only the first selection is used, matching maxSelectNum(1) in both gallery
                // pickers.
                val media = selectList[0]
                // 依次取第一个非空的本地路径
                val path = when {
                    // A compressed copy is preferred, so images opened with isCompress(true)
                    // upload the smaller file.
                    TextUtils.isEmpty(media.compressPath).not() -> media.compressPath
                    TextUtils.isEmpty(media.realPath).not() -> media.realPath
                    else -> media.path
                }
                fileResult(Uri.fromFile(File(path)), callback)
                data
            }

            // 文件选择
            101 -> {
                if (data == null) return@withContext null
                val fileUri = data.data
                // A single pick arrives in data.data, while a multiple pick arrives in clipData
                // instead.
                if (fileUri != null) {
                    fileResult(fileUri, callback)
                } else {
                    val clipData = data.clipData
                    if (clipData != null) {
                        filesResult(clipData, callback)
                    }
                }
                data
            }

            else -> Unit
        }
    }

    //获取照片
    fun openImagePicker(){
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(false)
            .maxSelectNum(1)
            .isCompress(true)
            .isGif(false)
            .imageEngine(ImageLoader.factory.getInstance())
            .forResult(100)
    }

    fun openDocumentPicker(selectLimit:Int){
        this.selectLimit = selectLimit
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            setType("image/*")
            addCategory(Intent.CATEGORY_OPENABLE)
            // Several items may be picked, but uploadFiles sends only the first selectLimit of
            // them.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        }
        ActivityCompat.startActivityForResult(activity, intent, 101, null)
    }
    fun openVideoPicker(){
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .isCamera(false)
            .maxSelectNum(1)
            .imageEngine(ImageLoader.factory.getInstance())
            .forResult(102)

    }

    suspend fun upload(path: Deferred<String?>, callback: (String) -> Unit) = withContext(Dispatchers.IO) {
        // The loading overlay is a fragment: it is shown and hidden on the main thread
        withContext(Dispatchers.Main) { activity.showLoading() }
        path.await()?.also {
            // The callback runs on an IO thread, not the main thread.
            callback(it)
        } ?: MessagePoster.postMessage("上传失败")
        withContext(Dispatchers.Main) { activity.hideLoading() }
    }

    suspend fun uploadFiles(data: ClipData): String = withContext(Dispatchers.Default) {
        var path = ""
        if (data.itemCount>0) {
            val files = mutableListOf<Uri>()
            for (i in 0 until data.itemCount) { // 循环取得文件路径
                files.add(data.getItemAt(i).uri)
            }
            val sb = StringBuilder()
            // Uploads run one after another in item order, each followed by a comma; with
            // selectLimit 2 and three items only the first two upload, giving "a,b," before
            // trimming.
            files.take(selectLimit).map { ossHelper.uploadFile(it) }.forEach { sb.append("$it,") }
            // Removes the comma after the last path.
            sb.deleteCharAt(sb.lastIndex)
            path = sb.toString()
        }
        path
    }
}
