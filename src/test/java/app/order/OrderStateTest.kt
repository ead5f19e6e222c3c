/*
 * OrderState.fromCode gives codes 0, 10, 20, 30 and 40 their labels, and the unknown code 15 falls
 * back to the unpaid label.
 */
package app.order

import org.junit.Assert.assertEquals
import org.junit.Test

class OrderStateTest {
    @Test
    fun codesMapToTheirStatesAndUnknownCodesToUnpaid() {
        assertEquals(listOf("已取消", "未付款", "已付款", "已发货", "已收货", "未付款"),
            listOf(0, 10, 20, 30, 40, 15).map { OrderState.fromCode(it).label })
    }
}
