/*
 * Robolectric test of DownloadManager against a MockWebServer. zip builds a one-entry archive in
 * memory. download starts a download of /dist.zip and idles until the observer reports either
 * completion or an error. The single test covers three cases in order: resuming from a partial
 * dist.zip, a fresh full download, and an HTTP error that leaves the partial file untouched.
 */
package app.download

import app.prefs.StoragePaths
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() = server.shutdown()

    private fun zip(): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use {
            // The entry is named index.html, and after unpacking the test reads it from
            // dist/index.html in the H5 folder.
            it.putNextEntry(ZipEntry("index.html"))
            it.write("<html>v2</html>".toByteArray())
            it.closeEntry()
        }
    }.toByteArray()

    /** Downloads and waits for the end; returns the error, if the download failed. */
    private fun download(size: Long): Throwable? {
        // Both callbacks set done, so idleUntil also stops when a download fails; otherwise it
        // would wait forever.
        var done = false
        var error: Throwable? = null
        val observer = object : DownloadObserver() {
            override fun onComplete() {
                done = true
            }

            override fun onError(e: Throwable) {
                error = e
                done = true
            }
        }
        DownloadManager.getInstance().download(server.url("/dist.zip").toString(), size, observer)
        idleUntil { done }
        return error
    }

    @Test
    fun aDownloadResumesFromThePartialFileAndUnpacksIntoTheH5Folder() {
        val bytes = zip()
        val h5 = StoragePaths.instance.h5Path
        // Leaving the first 10 bytes as dist.zip makes the download resume. The request asks for
        // bytes=10-, and the 206 answer carries only the rest of the archive.
        File(h5, "dist.zip").writeBytes(bytes.copyOfRange(0, 10))
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(bytes.copyOfRange(10, bytes.size))))
        assertNull(download(0))
        assertEquals("bytes=10-", server.takeRequest().getHeader("RANGE"))
        assertEquals("<html>v2</html>", File(h5, "dist/index.html").readText())
        // The finished archive is removed after unpacking, so the next download finds no partial
        // file.
        assertFalse(File(h5, "dist.zip").exists())

        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        assertNull(download(bytes.size.toLong()))
        // With no partial file the range starts at 0, and with a known size N the header reads
        // bytes=0-N.
        assertEquals("bytes=0-${bytes.size}", server.takeRequest().getHeader("RANGE"))

        // An error answer fails the download and leaves the partial file as it was.
        File(h5, "dist.zip").writeBytes(bytes.copyOfRange(0, 10))
        server.enqueue(MockResponse().setResponseCode(500).setBody("busy"))
        assertNotNull(download(bytes.size.toLong()))
        // Length 10 shows that the 500 body "busy" was not appended to the partial file.
        assertEquals(10, File(h5, "dist.zip").length())
    }
}
