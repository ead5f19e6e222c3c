/*
 * Drives the anchor's live-room screen under Robolectric against an in-process backend and the
 * live kit, from the camera preview through going live, selling goods, chatting and ending the
 * live. setUp starts the backend, signs member 10001 in and registers the display profiles the kit
 * reports for user ids. tearDown destroys the kit's shared instance and stops the server. Each
 * test opens the screen through open(), which waits until the top bar knows the anchor, and most
 * then call goLive. After that, audience() adds further kit members whose delegate calls are
 * recorded as strings, so assertions can check what the room broadcast.
 */
package com.dallefen.wolegou.ui.liveroom.anchor

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth.UserSession
import app.data.bean.Goods
import app.databinding.ItemPriceBinding
import app.liveroom.anchor.AnchorGoodsDialogFragment
import app.liveroom.anchor.LiveRoomAnchorFragment
import app.ui.list.BindingViewHolder
import backend.BackendServer
import com.dallefen.wolegou.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.demo.beauty.view.BeautyPanel
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl.TXRoomService
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.ExitConfirmDialog
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.idleUntil
import testing.launch
import testing.nextStarted
import testing.startBackend
import ui.liveroom.pushfinish.inject.PushFinishFragment

/**
 * Robolectric simulates views, dialogs, toasts and the main looper, so performClick runs the click
 * handler at once on the test thread, and queued work runs only when the looper is idled or
 * advanced.
 */
@RunWith(RobolectricTestRunner::class)
class AnchorRoomTest {
    /**
     * Started fresh in setUp for every test; the requests it logs are matched as "METHOD path"
     * strings.
     */
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The backend must be running before signIn, because tokenFor asks it for the phone's
        // token.
        server = startBackend()
        // The start request for room 501 is accepted for this member; the refused-start test signs
        // in a different member to get a rejection.
        signIn("13800138000", "10001")
        // Profiles let the kit turn user ids into names and avatars: the top bar reads the first
        // one, and chat notices for 10002 show its name; 10002 has no avatar.
        profile("10001", "小乐", "https://img.example/10001.png")
        profile("10002", "阿明", null)
    }

    @After
    fun tearDown() {
        // Clears the kit's shared room state so that nothing carries into the next test.
        TRTCLiveRoom.destroySharedInstance()
        server.stop()
    }

    private fun signIn(phone: String, memberId: String) {
        // Two logins are needed: the token authorises the backend calls, and the IM login sets
        // which member the kit acts as in the room.
        UserSession.setToken(server.tokenFor(phone))
        V2TIMManager.getInstance().login(memberId, "sig-$memberId", null)
    }

    private fun profile(id: String, name: String, avatar: String?) =
        TXRoomService.getInstance().setUserInfo(TXUserInfo().apply { userId = id; userName = name; avatarURL = avatar })

    private fun open(): LiveRoomAnchorFragment {
        // Under Robolectric, start only records an intent; nextStarted takes that intent and
        // launch builds the activity from it, so room 501 and its title reach the fragment.
        LiveRoomAnchorActivity.start(app, 501, "乐购好物直播间") // as the page's nativeUpLive does
        val activity = launch<LiveRoomAnchorActivity>(nextStarted())
        // single() makes the test fail if the activity hosts no anchor fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LiveRoomAnchorFragment>().single()
        // The anchor's profile arrives asynchronously; waiting for its userId means tests can read
        // the top bar straight away.
        idleUntil { fragment.binding.topBar.anchorInfo?.userId != null }
        return fragment
    }

    private fun goLive(fragment: LiveRoomAnchorFragment) {
        fragment.binding.previewLayout.startLiveView.performClick()
        // Publishing and the goods card are filled by separate calls, so both are awaited; tests
        // that come after goLive can rely on each of them.
        idleUntil { fragment.liveRoom.isPublishing && fragment.binding.upGoods.item != null }
    }

    /** Another member of room 501 whose delegate records what it hears. */
    private fun audience(id: String, heard: MutableList<String> = mutableListOf()): TRTCLiveRoom {
        // createInstance gives a separate kit member with its own id, so it can join room 501 next
        // to the fragment's anchor.
        val member = TRTCLiveRoom.createInstance(app, id)
        // The dynamic proxy implements every delegate method; each call is recorded as the method
        // name, then ":", then its String arguments joined with commas. For example, a custom
        // message with cmd "5" and text "abc" becomes "onRecvRoomCustomMsg:5,abc", and a call with
        // no String arguments still ends in ":".
        member.setDelegate(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TRTCLiveRoomDelegate::class.java)) { _, m, args ->
            heard.add(m.name + (args ?: emptyArray()).filterIsInstance<String>().joinToString(",", ":"))
            null
        } as TRTCLiveRoomDelegate)
        var entered = false
        // Only result code 0 counts as entered; until then, idleUntil keeps idling the looper.
        member.enterRoom(501, false, "") { code, _ -> entered = code == 0 }
        idleUntil { entered }
        return member
    }

    /**
     * Uses the same "sender:content" form as the expected lists in the tests.
     */
    private fun chat(fragment: LiveRoomAnchorFragment) = fragment.binding.chatLayout.messages.map { it.senderName + ":" + it.content }

    /**
     * Going by the tests, index 0 opens the goods sheet, 1 the beauty panel, 2 switches the
     * camera, and 3 asks to exit.
     */
    private fun button(fragment: LiveRoomAnchorFragment, index: Int) = fragment.binding.bottomBar.rightButtons[index]

    /**
     * Moves the main looper's simulated clock forward and runs every posted task that falls due
     * within that time.
     */
    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun opensOnThePreviewWithTheAnchorAndCloseLeaves() {
        val fragment = open()
        val binding = fragment.binding
        // Before going live, the preview and video are shown and the bottom controls stay hidden.
        assertEquals(View.VISIBLE, binding.previewLayout.visibility)
        assertEquals(View.VISIBLE, binding.videoView.visibility)
        assertEquals(View.GONE, binding.bottomGroup.visibility)
        assertTrue(fragment.liveRoom.isCameraPreviewing)
        assertEquals("小乐", binding.topBar.anchorInfo.userName)
        assertEquals("https://img.example/10001.png", binding.topBar.anchorInfo.avatarUrl)

        // Closing from the preview finishes at once, with no confirmation, and also stops the
        // camera preview.
        binding.previewLayout.closeView.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
        assertFalse(fragment.liveRoom.isCameraPreviewing)
    }

    @Test
    fun startLiveCreatesTheRoomPublishesAndShowsTheGoodsUp() {
        val fragment = open()
        goLive(fragment)
        // The live URL sent with the start call holds a stream name built from room id 501 and
        // member id 10001.
        assertTrue(server.requests().any { it.startsWith("GET /api/wlg/upper/live/room/start/501?liveUrl=") && it.contains("501_10001_main.flv") })
        var info: TRTCLiveRoomDef.TRTCLiveRoomInfo? = null
        // getRoomInfos answers through a callback, so the result is awaited before it is read.
        fragment.liveRoom.getRoomInfos(listOf(501)) { _, _, list -> info = list.single() }
        idleUntil { info != null }
        // The room name comes from the title passed to start, and the cover from the anchor's
        // avatar in setUp.
        assertEquals("乐购好物直播间", info!!.roomName)
        assertEquals("https://img.example/10001.png", info!!.coverUrl)
        assertEquals(app.getString(R.string.live_create_room_success), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, fragment.binding.previewLayout.visibility)
        assertEquals(View.VISIBLE, fragment.binding.afterGroup.visibility)
        assertEquals(View.VISIBLE, fragment.binding.bottomGroup.visibility)
        // The card shows the goods the backend data has up for room 501.
        assertEquals(2002, fragment.binding.upGoods.item!!.goodsId)
        assertEquals(View.VISIBLE, fragment.binding.upGoods.root.visibility)
    }

    @Test
    fun aRoomThatCannotBeCreatedIsReportedAndLeft() {
        // Another member already holds room 501 in the kit.
        val holder = TRTCLiveRoom.createInstance(app, "10003")
        // Once this holder has created room 501 in the kit, the fragment's own create fails.
        holder.createRoom(501, TRTCLiveRoomDef.TRTCCreateRoomParam(), null)
        val fragment = open()
        fragment.binding.previewLayout.startLiveView.performClick()
        idleUntil { fragment.requireActivity().isFinishing }
        // Awaited on its own after finishing, because the liveFailed report may reach the server
        // later than the activity starts to finish.
        idleUntil { server.requests().contains("POST /api/wlg/upper/live/room/liveFailed") }
        assertEquals(app.getString(R.string.live_create_room_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.liveRoom.isPublishing)
        holder.destroyRoom(null)
    }

    @Test
    fun aRefusedStartShowsTheServersMessageAndStaysOnThePreview() {
        // The backend refuses the start for this member and sends the message that the toast
        // shows.
        signIn("13700137000", "10003") // the anchor of room 502, not 501
        val fragment = open()
        fragment.binding.previewLayout.startLiveView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您不是该直播间的主播", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, fragment.binding.previewLayout.visibility)
        // Room id 0 shows that the kit never entered a room after the refusal.
        assertEquals(0, fragment.liveRoom.roomId)
        assertFalse(fragment.requireActivity().isFinishing)
    }

    @Test
    fun theShoppingBagListsTheGoodsAndPutsOneUp() {
        val fragment = open()
        goLive(fragment)
        val heard = mutableListOf<String>()
        // Listens as a viewer so the put-up broadcast can be checked.
        audience("10002", heard)

        button(fragment, 0).performClick()
        val sheet = fragment.parentFragmentManager.findFragmentByTag("AnchorGoodsDialogFragment") as AnchorGoodsDialogFragment
        // The sheet loads three goods from the backend, and its header shows the count.
        idleUntil { sheet.adapter.itemCount == 3 }
        assertEquals("共3件商品", sheet.binding.emptyText.text.toString())
        val list = sheet.binding.goodsList
        idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        @Suppress("UNCHECKED_CAST")
        val row = (list.findViewHolderForAdapterPosition(2) as BindingViewHolder<ItemPriceBinding>).binding
        assertEquals(listOf("云南小粒咖啡豆", "¥88.0"), listOf(row.titleView, row.priceText).map { it.text.toString() })

        // Putting goods up broadcasts custom message "18" with the goods as JSON, reports
        // upperLink with the room and goods ids, replaces the card and closes the sheet.
        row.putUpButton.performClick()
        idleUntil { heard.any { it.startsWith("onRecvRoomCustomMsg:18,") } }
        // Drops the recorded "onRecvRoomCustomMsg:18," prefix and leaves the JSON that Gson reads.
        val sent = Gson().fromJson(heard.first { it.startsWith("onRecvRoomCustomMsg:18,") }.substringAfter("18,"), Goods::class.java)
        assertEquals(2003, sent.goodsId)
        idleUntil { server.requests().contains("GET /api/wlg/upper/live/room/upperLink/501/2003") }
        assertEquals(2003, fragment.binding.upGoods.item!!.goodsId)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun chatLikesDanmakuBeautyAndCamera() {
        val fragment = open()
        goLive(fragment)
        val heard = mutableListOf<String>()
        val member = audience("10002", heard)

        val bar = fragment.binding.bottomBar
        // The input is reopened before each send. The first message goes out as room text, while
        // the second, with danmu checked, goes out as custom message "5".
        bar.messageButton.performClick()
        bar.inputDialog.messageView.setText("欢迎大家")
        bar.inputDialog.sendView.performClick()
        bar.messageButton.performClick()
        bar.inputDialog.danmuView.isChecked = true
        bar.inputDialog.messageView.setText("上链接啦")
        bar.inputDialog.sendView.performClick()
        // Waits on the danmaku because it is sent last, after the plain text.
        idleUntil { heard.contains("onRecvRoomCustomMsg:5,上链接啦") }
        assertTrue(heard.contains("onRecvRoomTextMsg:欢迎大家"))

        member.sendRoomTextMsg("主播好", null)
        // Custom "4" is a like: it adds a heart and a notice, and the "" text sends no content.
        member.sendRoomCustomMsg("4", "", null)
        member.sendRoomCustomMsg("5", "好看", null)
        // Two danmus are expected: the anchor's own and the viewer's "5" message.
        idleUntil { fragment.danmakuManager.danmus.size == 2 }
        // Chat lists the enter notice, both of the anchor's sends, then the viewer's text, like
        // notice and danmaku, in the order they arrived.
        assertEquals(listOf("通知:阿明 进入了直播间", "我:欢迎大家", "我:上链接啦", "阿明:主播好", "通知:阿明 点了赞", "阿明:好看"), chat(fragment))
        assertEquals(1, fragment.binding.heartLayout.favorCount)
        assertEquals(listOf("上链接啦", "好看"), fragment.danmakuManager.danmus.map { it.text })

        button(fragment, 1).performClick()
        val panel = ShadowDialog.getLatestDialog() as BeautyPanel
        assertTrue(panel.isShowing)
        // the filter (1) and the beauty item (0) that the fragment selects, from live_beauty_data.json
        assertEquals(listOf("标准", "光滑"), listOf(panel.beautyInfo.data.getJSONArray("filter").getString(1), panel.beautyInfo.data.getJSONArray("beauty").getString(0)))
        // The bottom controls hide while the beauty panel is open.
        idleUntil { fragment.binding.bottomGroup.visibility == View.GONE }
        button(fragment, 2).performClick()
        // The camera starts on the front and switches away from it.
        assertFalse(fragment.liveRoom.isFrontCamera)
    }

    @Test
    fun audienceComingAndGoingIsAnnouncedAndShownInTheTopBar() {
        val fragment = open()
        goLive(fragment)
        // Without a registered profile, this member appears in notices by its id.
        val guest = audience("guest_20001") // no profile: shown by id
        val member = audience("10002")
        idleUntil { fragment.binding.topBar.audienceList.size == 2 }
        member.exitRoom(null)
        guest.exitRoom(null)
        idleUntil { fragment.binding.topBar.audienceList.isEmpty() }
        assertEquals(listOf("通知:guest_20001 进入了直播间", "通知:阿明 进入了直播间", "通知:阿明 离开了直播间", "通知:guest_20001 离开了直播间"), chat(fragment))
        // total stays at 2 after both have left, so it counts people who came and is not lowered
        // when they leave.
        assertEquals(2, fragment.getViewModel().total)
    }

    @Test
    fun theAudienceListIsFetchedAgainWhileItFails() {
        val fragment = open()
        // Called before any room exists, so the fetch fails; after 4100 ms a retry is still
        // posted.
        fragment.updateTopAudienceInfo() // before the anchor is in a room, the fetch fails
        advance(4100)
        assertTrue(fragment.mainHandler.hasCallbacks(fragment.audienceListPoller))
        fragment.liveRoom.createRoom(501, TRTCLiveRoomDef.TRTCCreateRoomParam(), null)
        // Without a delegate the fragment misses the enter event, so neither the top bar entry nor
        // a chat notice can come from it.
        fragment.liveRoom.setDelegate(null) // so that only the fetch can show this member
        audience("10002")
        fragment.liveRoom.setDelegate(fragment)
        // Lets the posted retry run; once the fetch succeeds, the poller is no longer scheduled.
        advance(2100)
        idleUntil { fragment.binding.topBar.audienceList.map { it.userId } == listOf("10002") }
        assertFalse(fragment.mainHandler.hasCallbacks(fragment.audienceListPoller))
        assertEquals(emptyList<String>(), chat(fragment))
    }

    @Test
    fun exitWhileLiveConfirmsThenShowsTheTotals() {
        val fragment = open()
        goLive(fragment)
        // One member enters and leaves, which later gives an audience count of 1.
        audience("10002").exitRoom(null)
        // An order of two coffees (2003, 88.0 each) paid in the room during this live.
        server.edit { data ->
            val room = data.getAsJsonArray("rooms").map { it.asJsonObject }.first { it["roomId"].asInt == 501 }
            // Moves the live's start back a minute, so the live has run at least one minute.
            room.addProperty("startTime", room["startTime"].asLong - 60_000)
            // Adds one order of two goods 2003 at 88.0 each, dated 30 s ago, within the live; the
            // totals expected are 2 × 88.0 = 176.0 and 1 order.
            data.getAsJsonArray("orders").add(Gson().fromJson("""{"orderId": 30009, "orderSn": "WLG9", "memberId": 10002, "storeId": 12,
                "orderState": 20, "roomId": 501, "addTime": "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 30_000))}",
                "goods": [{"goodsId": 2003, "goodsNum": 2}]}""", JsonObject::class.java))
        }
        // Waits for the confirmation dialog, checks its message and returns the AlertDialog inside
        // it, so it can be used once for each way in.
        fun confirm(): AlertDialog {
            idleUntil { fragment.parentFragmentManager.findFragmentByTag("ExitConfirmDialog") != null }
            val dialog = fragment.parentFragmentManager.findFragmentByTag("ExitConfirmDialog") as ExitConfirmDialog
            assertEquals("当前正在直播，是否退出直播？", dialog.message)
            return dialog.dialog as AlertDialog
        }
        fragment.requireActivity().onBackPressed() // the system back key asks as the close button does
        // Declining keeps the live going and the activity open.
        confirm().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { fragment.parentFragmentManager.findFragmentByTag("ExitConfirmDialog") == null }
        assertTrue(fragment.liveRoom.isPublishing)
        assertFalse(fragment.requireActivity().isFinishing)
        button(fragment, 3).performClick()
        // Confirming from the exit button stops publishing, leaves the room and shows the totals.
        confirm().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        idleUntil { !fragment.liveRoom.isPublishing && fragment.liveRoom.roomId == 0 }
        // The totals page is placed in the fragment's own container, and its data binding is
        // filled once liveTotal answers.
        val finish = fragment.childFragmentManager.findFragmentById(R.id.container) as PushFinishFragment
        idleUntil { finish.binding.mItem != null }
        assertTrue(server.requests().contains("GET /api/wlg/upper/live/room/liveTotal?ulaId=501"))
        val total = finish.binding
        assertEquals("1", total.audienceCountText.text.toString()) // the one member who came
        assertEquals(listOf("176.0", "176.0", "1"), listOf(total.billAmountText, total.dealSumText, total.orderCountText).map { it.text.toString() })
        // The time range reads "start~end 共N分钟", with N a whole number of minutes.
        assertTrue(total.timeRangeText.text.toString().matches(Regex(".+~.+ 共\\d+分钟")))
        total.confirmButton.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }
}
