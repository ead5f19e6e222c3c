/*
 * Robolectric tests of CustomerServiceActivity against a local BackendServer. The open helper
 * stores the token for a phone, passes the JSON fields as the start extras and builds the activity
 * from the intent that was started. Other helpers collect all texts under a view, fetch the drawn
 * content for a message position, and parse the JSON a sent custom message carries. The tests
 * cover enter and leave reports and the single product card, how goods, order and after-sale cards
 * are drawn and which pages they open, and the order picker's search and send.
 */
package com.dallefen.wolegou.ui.customerservice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.UserSession
import backend.BackendServer
import com.dallefen.wolegou.ui.main.WebActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.idleUntil
import testing.nextStarted
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the chat as the home page's nativeCs does with this data (its id, name and kind, the orders object). */
    private fun open(phone: String, data: String) = JsonParser.parseString(data).asJsonObject.let { d ->
        UserSession.setToken(server.tokenFor(phone))
        // A missing kind becomes -1 and a missing orders object becomes an empty string, while the
        // whole object is passed as a string.
        CustomerServiceActivity.start(RuntimeEnvironment.getApplication(), d["id"].asString, d["name"].asString,
            d["kind"]?.asInt ?: -1, d.toString(), d["orders"]?.toString() ?: "")
        Robolectric.buildActivity(CustomerServiceActivity::class.java, nextStarted()).setup()
    }

    /**
     * Texts are collected depth first in child order, so the containsAll checks below do not
     * depend on how the card nests its views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The content view drawn for message [position] of the chat list. */
    private fun card(chat: CustomerServiceActivity, position: Int): View {
        val list = chat.chatLayout.messageLayout
        // A row has no view holder until it is laid out, so the list scrolls to it first and then
        // idles until the holder appears.
        list.scrollToPosition(position)
        var row: View? = null
        idleUntil { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        // The first child of the row's item view is treated as the message's drawn content.
        return (row as ViewGroup).getChildAt(0)
    }

    /**
     * The custom element's data is UTF-8 JSON, and it is parsed back to check which card was sent.
     */
    private fun sent(chat: CustomerServiceActivity, position: Int): JsonObject = String(
        chat.chatLayout.messageLayout.adapter!!.getItem(position).timMessage.customElem.data, Charsets.UTF_8
    ).let { JsonParser.parseString(it).asJsonObject }

    @Test
    fun theChatOpensWithTheServiceReportsEnterAndLeaveAndSendsThePagesCardOnce() {
        val controller = open("13800138000", """{"id":"kefu_001","name":"我乐购客服","kind":1,"from":1,
            "info":{"goodsId":"2001","goodsName":"东北五常大米 5kg","goodsPrice":"59.9","goodsSpec":"5kg/袋"}}""")
        val chat = controller.get()
        assertEquals("我乐购客服", chat.chatLayout.titleBar.text.toString())
        assertEquals(1, chat.chatLayout.chatInfo.type)
        assertEquals("kefu_001", chat.chatLayout.chatInfo.id)
        // Opening the chat reports a single ENTER entry for kefu_001 to the server.
        idleUntil { server.imChatReports("kefu_001") == listOf("ENTER 10001") }
        // The info object went out once as the member's own message with from 1. Without an orders
        // object no picker is built.
        assertEquals(1, chat.chatLayout.messageLayout.adapter!!.itemCount)
        assertTrue(chat.chatLayout.messageLayout.adapter!!.getItem(0).isSelf)
        assertEquals(1, sent(chat, 0)["from"].asInt)
        assertEquals("2001", sent(chat, 0)["info"].asJsonObject["goodsId"].asString)
        assertNull(chat.selectOrderBinding)

        controller.pause().stop().destroy()
        // Destroying the activity adds a matching LEAVE entry to the reports.
        idleUntil { server.imChatReports("kefu_001") == listOf("ENTER 10001", "LEAVE 10001") }

        // Without an info object there is no card to send: the chat opens empty.
        val plain = open("13800138000", """{"id":"kefu_001","name":"我乐购客服","kind":0}""").get()
        assertEquals(0, plain.chatLayout.messageLayout.adapter!!.itemCount)
    }

    @Test
    fun customMessagesAreDrawnAsGoodsOrderAndAfterSaleCardsThatOpenTheirPages() {
        val chat = open("13800138000", """{"id":"kefu_001","name":"我乐购客服","kind":0}""").get()
        val layout = chat.chatLayout
        layout.onReceiveMessage(MessageInfoUtil.buildCustomMessage("""{"from":1,"info":{"goodsId":"2003",
            "goodsName":"云南小粒咖啡豆","goodsPrice":"88.0","goodsSpec":"500g"}}"""))
        layout.onReceiveMessage(MessageInfoUtil.buildCustomMessage("""{"from":2,"info":{"orderId":"30002",
            "orderSn":"WLG202310050002","addTime":"2023-10-05 09:30:00","goodsName":"云南小粒咖啡豆"}}"""))
        layout.onReceiveMessage(MessageInfoUtil.buildCustomMessage("""{"from":3,"info":{"refundId":"70001",
            "refundSn":"TK0001","addTime":"2023-10-06 10:00:00","goodsName":"云南小粒咖啡豆"}}"""))
        layout.onReceiveMessage(MessageInfoUtil.buildTextMessage("您好，请问有什么可以帮您？"))
        // Received messages carry the chat's id as their sender.
        assertEquals("kefu_001", layout.messageLayout.adapter!!.getItem(0).fromUser)

        val goods = card(chat, 0)
        // The page's bean has no quantity: the card shows 1.
        assertTrue(texts(goods).containsAll(listOf("云南小粒咖啡豆", "500g", "¥88.0", "1")))
        val order = card(chat, 1)
        assertTrue(texts(order).containsAll(listOf("订单编号：WLG202310050002", "下单时间：2023-10-05 09:30:00")))
        val afterSale = card(chat, 2)
        assertTrue(texts(afterSale).containsAll(listOf("你正在咨询的售后订单", "售后编号：TK0001", "申请时间：2023-10-06 10:00:00")))
        assertEquals(listOf("您好，请问有什么可以帮您？"), texts(card(chat, 3)))

        // Each card builds a page address from its own id: goodsId 2003, order id 30002 and
        // refundId 70001. It opens WebActivity with start type 5 and that address as KEY_EXTRAS.
        assertEquals(listOf(
            "https://shop.example/#/goodsDetail?goodsId=2003&app=1",
            "https://shop.example/#/my/order/orderDetail?from=im&id=30002&app=1",
            "https://shop.example/#/my/afterSaleOrders/orderDetail?id=70001&app=1"
        ), (0..2).map {
            card(chat, it).performClick()
            nextStarted().also { i ->
                assertEquals(WebActivity::class.java.name, i.component!!.className)
                assertEquals(5, i.getIntExtra("KEY_START_TYPE", 0))
            }.getStringExtra("KEY_EXTRAS")
        })
        // A card without its id opens nothing, from the card or its check-detail text.
        layout.onReceiveMessage(MessageInfoUtil.buildCustomMessage("""{"from":2,"info":{"orderSn":"WLG202310050003"}}"""))
        card(chat, 4).performClick()
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.ItemGoodsSelectBinding>(card(chat, 4))!!.checkDetail.performClick()
        // Neither click started an activity.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        card(chat, 1).performClick() // a full address loads as it is
        // Launching the order card's intent loads the address into the WebView exactly as it was
        // passed.
        val page = testing.launch<WebActivity>(nextStarted()).findViewById<android.webkit.WebView>(com.dallefen.wolegou.R.id.webView)!!
        assertEquals("https://shop.example/#/my/order/orderDetail?from=im&id=30002&app=1", org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theOrdersExtraOpensThePickerWhichSearchesTheMembersOrdersAndSendsThePickedOne() {
        // Kind 2 with an orders object builds the order picker.
        val chat = open("13900139000", """{"id":"kefu_001","name":"我乐购客服","kind":2,"orders":{"page":1}}""").get()
        val picker = chat.selectOrderBinding
        assertNotNull(picker)
        val rows = picker.recyclerView
        picker.searchInput.setText("咖啡")
        (picker as app.databinding.SelectOrderBindingImpl).submitButton.performClick()
        idleUntil { rows.adapter!!.itemCount == 1 }
        // The search is sent as a POST to orders/orderList, and only one order matches the text.
        assertTrue(server.requests().any { it.startsWith("POST /api/wlg/orders/orderList") })
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(texts(rows.getChildAt(0)).containsAll(listOf("云南特产小铺", "未付款", "云南小粒咖啡豆")))

        picker.searchInput.setText("")
        picker.submitButton.performClick()
        // An empty search lists all three of the member's orders.
        idleUntil { rows.adapter!!.itemCount == 3 }

        // A picked order goes to the service as the order card, with its number, time, count and total; the picker closes.
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a row hides the picker.
        assertFalse(picker.root.isShown)
        // The picked order, 30001, went out as a from 2 card, and the lines below check that
        // card's number, time, goods name, count and total.
        assertEquals(2, sent(chat, 0)["from"].asInt)
        assertEquals("30001", sent(chat, 0)["info"].asJsonObject["orderId"].asString)
        assertTrue(texts(card(chat, 0)).containsAll(listOf("订单编号：WLG202310010001", "下单时间：2023-10-01 20:15:00", "东北五常大米 5kg", "共3件商品 合计：¥139.5")))
        // Without the server the search says so and keeps the list.
        server.stop()
        picker.submitButton.performClick()
        idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "网络异常" }
        // A failed search leaves the three rows already shown.
        assertEquals(3, rows.adapter!!.itemCount)
    }
}
