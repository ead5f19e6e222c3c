/*
 * Exercises the viewer's live-room screen under Robolectric, with member 10001 acting as anchor of
 * room 501 through its own kit instance. setUp starts the backend, clears the shared kit instance,
 * signs viewer 10002 in and registers three display names. It also has the anchor create room 501
 * with a delegate that records every call into heard. Checks go both ways: viewer actions are
 * looked for in heard, and anchor sends are looked for in the fragment's views. tearDown destroys
 * the shared instance and the anchor's room, stops the server and resets the RxJava hook that the
 * share test installs.
 */
package com.dallefen.wolegou.ui.liveroom.audience

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.auth.UserSession
import app.data.bean.Goods
import app.databinding.ItemPriceLabelBinding
import app.live.audience.AudienceGoodsDialogFragment
import app.live.audience.LiveRoomAudienceFragment
import app.ui.list.BindingViewHolder
import backend.BackendServer
import com.dallefen.wolegou.ui.main.WebActivity
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDelegate
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl.TXRoomService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.idleUntil
import testing.launch
import testing.nextStarted
import testing.startBackend

@RunWith(RobolectricTestRunner::class)
class AudienceRoomTest {
    /**
     * JUnit builds a new test instance for each test, so app, anchor and heard are fresh every
     * time.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    /** Member 10001 playing the anchor of room 501 through the kit, and what it hears from the room. */
    private val anchor = TRTCLiveRoom.createInstance(app, "10001")
    private val heard = mutableListOf<String>()

    @Before
    fun setUp() {
        server = startBackend()
        // Clears the shared instance before the viewer signs in, so the screen starts with no
        // room.
        TRTCLiveRoom.destroySharedInstance()
        signIn("13900139000", "10002")
        // Names only, with no avatars; the top bar, chat and danmaku show these names for the ids.
        for ((id, name) in listOf("10001" to "乐乐", "10002" to "小王", "10003" to "阿May")) {
            TXRoomService.getInstance().setUserInfo(TXUserInfo().apply { userId = id; userName = name })
        }
        // The delegate is set before createRoom, so the anchor records events from the start.
        anchor.setDelegate(recorder(heard))
        // The room name becomes the share title, and the cover is what the offline cover shows.
        anchor.createRoom(501, TRTCLiveRoomDef.TRTCCreateRoomParam().apply { roomName = "乐购好物直播间"; coverUrl = "cover-501" }, null)
    }

    @After
    fun tearDown() {
        TRTCLiveRoom.destroySharedInstance()
        anchor.destroyRoom(null)
        server.stop()
        // Removes the onFlowableSubscribe hook so it does not wrap subscribers in later tests.
        RxJavaPlugins.reset()
    }

    private fun signIn(phone: String, member: String) {
        UserSession.setToken(server.tokenFor(phone))
        // The IM login decides which member the viewer's kit acts as, and the token is used for
        // backend calls.
        V2TIMManager.getInstance().login(member, "sig", null)
    }

    /**
     * Records "method(args)", where a live user info argument is written as its userId and
     * anything else with toString. A like from 10002 therefore reads
     * "onRecvRoomCustomMsg(4,,10002)", and a null argument is written as "null".
     */
    private fun recorder(into: MutableList<String>) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TRTCLiveRoomDelegate::class.java)) { _, method, args ->
        into += method.name + (args ?: emptyArray()).joinToString(",", "(", ")") { (it as? TRTCLiveRoomDef.TRTCLiveUserInfo)?.userId ?: it.toString() }
        null
    } as TRTCLiveRoomDelegate

    /** Opens the room as the home page's homeLive does, and returns its fragment once the anchor is on screen (or after the wait). */
    private fun openRoom(): LiveRoomAudienceFragment {
        LiveRoomAudienceActivity.start(app, 501, "10001")
        val activity = launch<LiveRoomAudienceActivity>(nextStarted())
        val room = activity.supportFragmentManager.fragments.filterIsInstance<LiveRoomAudienceFragment>().single()
        // The tool bar appears only when the anchor is publishing; otherwise only the queued tasks
        // run, since an absent anchor leaves it hidden.
        if (anchor.isPublishing) idleUntil { room.binding.bottomToolBar.visibility == View.VISIBLE } else ShadowLooper.idleMainLooper()
        return room
    }

    /**
     * Going by the tests, index 0 opens the goods sheet, 1 shares, 2 likes and 3 exits.
     */
    private fun LiveRoomAudienceFragment.button(index: Int) = binding.bottomToolBar.rightButtons[index]

    /**
     * Matches by prefix, so query strings and bodies after the path are ignored.
     */
    private fun requested(call: String) = server.requests().any { it.startsWith(call) }

    @Test
    fun joiningPlaysTheAnchorAndShowsTheRoomUntilTheAnchorLeaves() {
        anchor.startPublish("", null)
        val room = openRoom()
        val shared = TRTCLiveRoom.sharedInstance(app)
        assertTrue(shared.isPlaying("10001"))
        assertEquals(View.VISIBLE, room.binding.videoView.visibility)
        assertEquals(View.GONE, room.binding.anchorOffline.visibility)
        assertEquals(4, room.binding.bottomToolBar.rightButtons.size)
        // The anchor hears the viewer enter as soon as the room opens.
        assertTrue(heard.contains("onAudienceEnter(10002)"))
        idleUntil { requested("POST /api/wlg/upper/live/room/watchAnchor") && room.binding.upGoods.item != null }
        assertEquals(2002, room.binding.upGoods.item!!.goodsId)
        assertEquals(View.VISIBLE, room.binding.upGoods.root.visibility)
        assertFalse(room.binding.topBar.hasFollowed())
        // After three seconds with the anchor publishing, the offline cover stays hidden; compare
        // the absent-anchor test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("乐乐", room.binding.topBar.anchorInfo.userName)
        assertEquals(View.GONE, room.binding.anchorOffline.visibility)

        // When the anchor leaves, playback stops and the video, tool bar and goods card are
        // hidden.
        anchor.exitRoom(null)
        idleUntil { room.binding.anchorOffline.visibility == View.VISIBLE }
        assertFalse(shared.isPlaying("10001"))
        assertEquals(View.GONE, room.binding.videoView.visibility)
        assertEquals(View.GONE, room.binding.bottomToolBar.visibility)
        assertEquals(View.GONE, room.binding.upGoods.root.visibility)
    }

    @Test
    fun anAbsentAnchorShowsTheOfflineCoverWhoseCloseLeaves() {
        val room = openRoom()
        // The offline cover is not shown at once; it appears only after the simulated three
        // seconds.
        assertEquals(View.GONE, room.binding.anchorOffline.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, room.binding.anchorOffline.visibility)
        assertEquals("cover-501", room.binding.anchorOffline.imageBackground)
        assertEquals(View.GONE, room.binding.bottomToolBar.visibility)

        // Closing from the cover finishes the activity and leaves the room (room id 0).
        room.binding.anchorOffline.closeView.performClick()
        assertTrue(room.requireActivity().isFinishing)
        assertEquals(0, TRTCLiveRoom.sharedInstance(app).roomId)
    }

    @Test
    fun likesChatAndDanmakuGoBothWays() {
        anchor.startPublish("", null)
        val room = openRoom()
        // Three taps count three hearts locally, but the anchor receives only two like messages,
        // so not every tap is sent.
        repeat(3) { room.button(2).performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(3, room.binding.heartLayout.favorCount)
        assertEquals(2, heard.count { it == "onRecvRoomCustomMsg(4,,10002)" })

        room.binding.bottomToolBar.messageButton.performClick()
        val input = room.binding.bottomToolBar.inputDialog
        input.messageView.setText("你好")
        input.sendView.performClick()
        // danmu is checked before the input is reopened, so the checked state lasts, and "好看" goes
        // out as custom message "5".
        input.danmuView.isChecked = true
        room.binding.bottomToolBar.messageButton.performClick()
        input.messageView.setText("好看")
        input.sendView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(heard.contains("onRecvRoomTextMsg(你好,10002)"))
        assertTrue(heard.contains("onRecvRoomCustomMsg(5,好看,10002)"))
        // The danmaku item carries the sender's display name.
        assertEquals("小王:好看", room.danmakuManager.danmus.single().let { it.userName + ":" + it.text })

        anchor.sendRoomTextMsg("欢迎", null)
        anchor.sendRoomCustomMsg("4", "", null)
        anchor.sendRoomCustomMsg("5", "上新了", null)
        // A third member enters and then exits, which gives the two notices at the end of the
        // chat.
        val guest = TRTCLiveRoom.createInstance(app, "10003")
        guest.enterRoom(501, false, "", null)
        ShadowLooper.idleMainLooper()
        assertTrue(room.binding.topBar.audienceList.any { it.userId == "10003" })
        guest.exitRoom(null)
        ShadowLooper.idleMainLooper()
        assertFalse(room.binding.topBar.audienceList.any { it.userId == "10003" })
        // Three local likes plus the anchor's one give 4.
        assertEquals(4, room.binding.heartLayout.favorCount)
        // drop(1) skips the viewer's own danmaku.
        assertEquals(listOf("乐乐:上新了"), room.danmakuManager.danmus.drop(1).map { it.userName + ":" + it.text })
        assertEquals(
            listOf("我: 你好", "我: 好看", "乐乐: 欢迎", "通知: 乐乐 点了赞", "乐乐: 上新了", "通知: 阿May 进入了直播间", "通知: 阿May 离开了直播间"),
            room.binding.chatLayout.messages.map { it.senderName + ": " + it.content })
    }

    @Test
    fun followingMarksTheBarAndTellsTheServer() {
        // Member 10003 signs in, because the follow button is visible only to a viewer who does
        // not yet follow the anchor.
        signIn("13700137000", "10003")
        anchor.startPublish("", null)
        val room = openRoom()
        idleUntil { room.binding.topBar.anchorInfo != null }
        assertEquals(View.VISIBLE, room.binding.topBar.followView.visibility)
        room.binding.topBar.followView.performClick()
        idleUntil { requested("POST /api/wlg/upper/live/room/attentionAnchor") && room.binding.topBar.hasFollowed() }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, room.binding.topBar.followView.visibility)
        // The follow is stored on the anchor's account, as this member's id in its fans list.
        idleUntil { server.account("13800138000").getAsJsonArray("fans").toString() == "[10003]" }

        room.button(3).performClick()
        // On reopening, the followed state is loaded again instead of being kept from the first
        // screen.
        val again = openRoom()
        idleUntil { again.binding.topBar.hasFollowed() }
    }

    @Test
    fun goodsOpenTheirPageFromTheSheetAndTheCard() {
        anchor.startPublish("", null)
        val room = openRoom()
        room.button(0).performClick()
        val sheet = room.parentFragmentManager.findFragmentByTag("AudienceGoodsDialogFragment") as AudienceGoodsDialogFragment
        val list = sheet.binding.recyclerView
        // Waits until all three rows are laid out before reading row 2.
        idleUntil { list.childCount == 3 }
        @Suppress("UNCHECKED_CAST")
        val row = (list.findViewHolderForAdapterPosition(2) as BindingViewHolder<ItemPriceLabelBinding>).binding
        assertEquals("去购买", row.buyButton.text.toString())
        // Buying opens the web page with start type 5 and a goods-detail address that carries the
        // goods, room and anchor ids, then closes the sheet.
        row.buyButton.performClick()
        val page = nextStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(5, page.getIntExtra("KEY_START_TYPE", 0))
        assertEquals("https://shop.example/#/goodsDetail?goodsId=2003&roomId=501&anchorId=10001", page.getStringExtra("KEY_EXTRAS"))
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)

        idleUntil { room.binding.upGoods.item?.goodsId == 2002 }
        val goods = Gson().toJson(Goods(2001, "有机小米", "10", 39.9f, "5kg", "", ""))
        // A custom "18" from a member who is not the anchor leaves the card unchanged.
        TRTCLiveRoom.createInstance(app, "10003").apply { enterRoom(501, false, "", null) }.sendRoomCustomMsg("18", goods, null)
        ShadowLooper.idleMainLooper()
        assertEquals(2002, room.binding.upGoods.item!!.goodsId)
        // The same message from the anchor replaces the card, and clicking the card opens that
        // goods' page.
        anchor.sendRoomCustomMsg("18", goods, null)
        ShadowLooper.idleMainLooper()
        assertEquals("有机小米", room.binding.upGoods.nameText.text.toString())
        room.binding.upGoods.root.performClick()
        assertEquals("https://shop.example/#/goodsDetail?goodsId=2001&roomId=501&anchorId=10001", nextStarted().getStringExtra("KEY_EXTRAS"))
    }

    @Test
    fun shareSendsTheRoomsCardToWeChatAsAMiniProgram() {
        val sent = mutableListOf<Any>()
        // Wraps every Flowable subscriber so that any SendMessageToWX.Req passing through is
        // captured while all signals are forwarded unchanged. The list is synchronized because
        // emissions may come on another thread.
        RxJavaPlugins.setOnFlowableSubscribe { _, subscriber ->
            @Suppress("UNCHECKED_CAST")
            val inner = subscriber as Subscriber<Any>
            object : io.reactivex.rxjava3.core.FlowableSubscriber<Any> {
                override fun onSubscribe(s: Subscription) = inner.onSubscribe(s)
                override fun onNext(t: Any) { if (t is SendMessageToWX.Req) synchronized(sent) { sent += t }; inner.onNext(t) }
                override fun onError(t: Throwable) = inner.onError(t)
                override fun onComplete() = inner.onComplete()
            }
        }
        anchor.startPublish("", null)
        val room = openRoom()
        room.button(1).performClick()
        idleUntil { synchronized(sent) { sent.isNotEmpty() } }
        assertTrue(requested("GET /api/wlg/upper/live/room/shareInfo/501"))
        // One request may pass through several wrapped subscribers in a chain, so duplicates are
        // removed before asserting there is a single one.
        val req = sent.distinct().single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("乐购好物直播间", req.message.title)
        // Sent as a mini-program card whose path carries the room and anchor ids, with a non-empty
        // thumbnail.
        val card = req.message.mediaObject as WXMiniProgramObject
        assertEquals("gh_000000000000", card.userName)
        assertEquals("pages/live/room?roomId=501&anchorId=10001", card.path)
        assertTrue(req.message.thumbData.isNotEmpty())
    }

    @Test
    fun exitLeavesAndAnEndedRoomSaysSoThenLeaves() {
        anchor.startPublish("", null)
        val first = openRoom()
        // The viewer exits at once, with no confirmation; the anchor hears the exit and the kit
        // leaves the room.
        first.button(3).performClick()
        assertTrue(first.requireActivity().isFinishing)
        ShadowLooper.idleMainLooper()
        assertTrue(heard.contains("onAudienceExit(10002)"))
        assertEquals(0, TRTCLiveRoom.sharedInstance(app).roomId)

        val second = openRoom()
        // Destroying the room while a viewer is in it brings up a dialog saying the live has
        // ended.
        anchor.destroyRoom(null)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("主播已结束直播", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertNotEquals(Color.WHITE, ok.currentTextColor) // white on the light dialog, it could not be seen
        // Confirming closes the dialog and finishes the activity.
        ok.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertTrue(second.requireActivity().isFinishing)
    }
}
