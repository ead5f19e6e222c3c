package app.oss

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * OSS 工具类
 */
class OssHelper(private val context: Context) {
    /**
     * Lazy, so the credential provider and client are only built on first upload, and the client
     * reuses the same provider.
     */
    private val credentialProvider by lazy { OssClientFactory.INSTANCE.createCredentialProvider() }
    private val ossClient by lazy { OssClientFactory.INSTANCE.createClient(context, credentialProvider) }

    /**
     * 根据源文件的扩展名生成以时间戳命名的文件名
     */
    suspend fun getTimestampFileName(uri: Uri): String = withContext(Dispatchers.IO) {
        // A null cursor or an empty result leaves the name as "".
        val name = context.contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst())
                it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            else ""
        } ?: ""
        val builder = StringBuilder()
        builder.append(Date().time)
        // The extension starts at the first dot, so "a.tar.gz" at time 1234 gives "1234.tar.gz";
        // with no dot in the name or the path there is no extension.
        if (name.contains(".")) {
            val index = name.indexOf(".")
            builder.append(name.substring(index))
        } else
            builder.append(uri.path?.let { path -> if (path.contains(".")) path.substring(path.indexOf(".")) else "" })
        builder.toString()

    }

    suspend fun uploadFile(sourceUri: Uri): String = withContext(Dispatchers.IO) {
        val objectName = getTimestampFileName(sourceUri)
        uploadObject(sourceUri,objectName)

    }

    /**
     * 封装上传 OSS 的方法
     * @param uri 上传文件路径
     * @param fileName oss 上的文件名
     */
    fun uploadObject(uri: Uri, fileName: String) = runBlocking(Dispatchers.IO) {
        // 将需要上传的文件构造成一个字节数组
        val inputStream = context.contentResolver.openInputStream(uri) ?: throw Exception("InputStream为空")
        // The whole file is read into memory, and use closes the stream afterwards.
        inputStream.use {
            val byteArray = it.readBytes()
            // 创建上传请求
            // (OSS accepts only lower-case letters, digits and dashes in a bucket name)
            val request = PutObjectRequest("your-bucket-name", fileName, byteArray)
            // 上传

            ossClient.putObject(request)
            //返回文件访问地址
            "https://oss.bucket.example/${fileName}"
        }
    }
}
