package testing

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for at most two minutes (a ceiling a loaded machine does not reach); work on other threads goes on meanwhile. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 120_000
    while (!done()) {
        // Throws IllegalStateException "timed out" once 120 000 ms have passed.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // Real time for threads the looper does not drive.
        Thread.sleep(5)
    }
}

/** Runs a suspend block from the main thread, as a view model's scope would, and waits for it. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> runOnMain(block: suspend () -> T): T {
    var result: Result<T>? = null
    // runCatching keeps a failure, so getOrThrow rethrows it on the caller's thread.
    GlobalScope.launch(Dispatchers.Main) { result = runCatching { block() } }
    idleUntil { result != null }
    return result!!.getOrThrow()
}
