/*
 * Robolectric test that inflates every layout id known to two DataBinderMapperImpl lookups, the
 * app's and the webview module's, and expects a non-null binding for each.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dallefen.wolegou.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /** Every layout that a mapper knows inflates into its binding, which finds all of its views. */
    @Test
    fun everyLayoutOfTheMappersBinds() {
        // The layouts are inflated through a context wrapped in AppTheme, so any attributes they
        // take from that theme resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each lookup is keyed by layout id, and keyAt for every index from 0 to size-1 collects
        // the keys from both into one list.
        val layouts = listOf(
            com.dallefen.wolegou.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
            com.dallefen.webview.DataBinderMapperImpl.layoutIds
        ).flatMap { lookup -> (0 until lookup.size()).map { lookup.keyAt(it) } }
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // The assertion message is the layout's resource name, so a failure names the layout
            // instead of its numeric id.
            assertNotNull(RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout), binding)
        }
    }
}
