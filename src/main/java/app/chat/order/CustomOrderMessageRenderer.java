/*
 * Renders custom chat messages that carry a JSON order card, and opens the matching web page when
 * a card is tapped. attachCustomMessageDrawer registers a draw listener on the chat layout. For
 * each custom element, the listener decodes the bytes as UTF-8 JSON into a MessageBean with the
 * injected Gson, builds a view through buildCustomView and adds it as the message content. The
 * bean's from value picks the card: 1 is a goods summary, 2 an order, and anything else an
 * after-sale order. Tapping a card or its detail link parses the relevant id as an int and starts
 * WebActivity with a URL built from it.
 */
package app.chat.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import app.data.bean.MessageBean;
import app.databinding.OrderSummaryBinding;
import app.databinding.ItemGoodsSelectBinding;

import com.google.gson.Gson;
import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.main.WebActivity;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.Arrays;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import timber.log.Timber;

public final class CustomOrderMessageRenderer {

    /**
     * Used both to inflate the card layouts and to start WebActivity.
     */
    public final Context context;
    /**
     * Set after construction by field injection; getGson throws if it is read before that happens.
     */
    @Inject
    public Gson gson;


    public CustomOrderMessageRenderer(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * 绘制自定义消息
     */
    public final void attachCustomMessageDrawer(ChatLayout chatLayout){
        Intrinsics.checkNotNullParameter(chatLayout, "chatLayout");

        // The listener runs for each message being drawn; only custom-element messages get a view
        // from here, and all others return without one.
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener((viewGroup, info) -> {
            Intrinsics.checkNotNullExpressionValue(info, "info");
            V2TIMMessage timMessage = info.getTimMessage();
            Intrinsics.checkNotNullExpressionValue(timMessage, "info.timMessage");
            if (timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem elem = timMessage.getCustomElem();
            // If parsing or building fails, the exception goes to Timber.e and that message gets no
            // content view.
            try {
                // A malformed body makes fromJson throw; an empty one makes Gson return null,
                // which the null check on data turns into an exception. Either way the catch below
                // handles it.
                MessageBean data = getGson().fromJson(new String(elem.getData(), Charsets.UTF_8), MessageBean.class);
                MessageLayout messageLayout = chatLayout.getMessageLayout();
                Intrinsics.checkNotNullExpressionValue(messageLayout, "chatLayout.messageLayout");
                Intrinsics.checkNotNullExpressionValue(data, "data");
                View view = buildCustomView(messageLayout, data);
                view.setOnClickListener(v -> {
                    // from picks the target: 1 opens goods, 2 opens an order, and any other value
                    // opens after-sale, the same mapping buildCustomView uses. A card whose id is
                    // missing or not a decimal number opens nothing.
                    try {
                        switch (data.getFrom()) {
                            case 1:
                                String goodsId = data.getInfo().getGoodsId();
                                openGoodsDetail(Integer.parseInt(goodsId));
                                break;
                            case 2:
                                String orderId = data.getInfo().getOrderId();
                                openOrderDetail(Integer.parseInt(orderId));
                                break;
                            default:
                                String afterSaleId = data.getInfo().getRefundId();
                                openAfterSaleOrder(Integer.parseInt(afterSaleId));
                        }
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }

                });
                viewGroup.addMessageContentView(view);
            }catch (Exception e){
                Timber.e(e);
            }
        });
    }

    /**
     * Behaves like a Kotlin lateinit read: an unset gson raises
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gson");
            throw null;
        }
        return gson;
    }

    /**
     * Inflates a card for the bean without attaching it to messageLayout (attachToParent is
     * false), leaving the caller to add it. The card texts come from the info object plus format
     * strings read through messageLayout's context.
     */
    public final View buildCustomView(MessageLayout messageLayout, MessageBean data) {
        View view;
        switch (data.getFrom()) {
            case 1: {
                OrderSummaryBinding binding = OrderSummaryBinding.inflate(LayoutInflater.from(context),messageLayout,false);
                // A missing or empty goods count is written back into the bean as "1" before
                // binding, so the summary shows 1. This changes data, which the click handler also
                // reads.
                if (TextUtils.isEmpty(data.getInfo().getGoodsNum())) {
                    data.getInfo().setGoodsNum("1");
                }
                binding.setOrderSummary(data.getInfo());
                view = binding.getRoot();
            }
            break;
            case 2: {
                ItemGoodsSelectBinding binding = ItemGoodsSelectBinding.inflate(LayoutInflater.from(context),messageLayout,false);
                // Both the order card and the after-sale card use the same goods-select layout and
                // differ only in the texts and click targets set below.
                binding.setItem(data.getInfo());
                // The check-detail text opens the order page on its own, separately from the
                // whole-card click.
                binding.checkDetail.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String orderId = data.getInfo().getOrderId();

                        try {
                            openOrderDetail(Integer.parseInt(orderId));
                        } catch (NumberFormatException e) {
                            Timber.e(e);
                        }
                    }

                });
                CheckedTextView orderSn = binding.orderSn;

                String format = messageLayout.getContext().getString(R.string.order_sn);
                Intrinsics.checkNotNullExpressionValue(format, "messageLayout.context.getString(R.string.order_sn)");
                // The order number fills the first placeholder of the order_sn format; copyOf with
                // length 1 just builds the one-element varargs array.
                String formatString = String.format(format, Arrays.copyOf(new Object[]{data.getInfo().getOrderSn()}, 1));
                Intrinsics.checkNotNullExpressionValue(formatString, "java.lang.String.format(format, *args)");
                orderSn.setText(formatString);

                CheckedTextView orderTime = binding.orderTime;
                Intrinsics.checkNotNullExpressionValue(orderTime, "this.orderTime");
                String timeFormat = messageLayout.getContext().getString(R.string.order_time);
                Intrinsics.checkNotNullExpressionValue(timeFormat, "messageLayout.context.ge\u2026ring(R.string.order_time)");
                // The add time fills the order_time format in the same way.
                String timeText = String.format(timeFormat, Arrays.copyOf(new Object[]{data.getInfo().getAddTime()}, 1));
                Intrinsics.checkNotNullExpressionValue(timeText, "java.lang.String.format(format, *args)");
                orderTime.setText(timeText);

                view = binding.getRoot();
            }
            break;
            // Any from value other than 1 or 2 lands here.
            default: {
                ItemGoodsSelectBinding binding = ItemGoodsSelectBinding.inflate(LayoutInflater.from(context),messageLayout,false);
                binding.setItem(data.getInfo());
                binding.checkDetail.setOnClickListener(v -> {
                    // After-sale cards open by refundId, not orderId.
                    String refundId = data.getInfo().getRefundId();
                    try {
                        openAfterSaleOrder(Integer.parseInt(refundId));
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }
                });

                TextView topText = binding.topText;
                Intrinsics.checkNotNullExpressionValue(topText, "this.topText");
                // The heading is replaced with fixed after-sale text; the order branch keeps
                // whatever the layout sets.
                topText.setText("你正在咨询的售后订单");

                CheckedTextView orderSn = binding.orderSn;
                Intrinsics.checkNotNullExpressionValue(orderSn, "this.orderSn");
                String format = messageLayout.getContext().getString(R.string.refund_sn);
                Intrinsics.checkNotNullExpressionValue(format, "messageLayout.context.ge\u2026tring(R.string.refund_sn)");
                // The refund number fills the refund_sn format and is shown in the same view the
                // order card uses for its order number.
                String formatString = String.format(format, Arrays.copyOf(new Object[]{data.getInfo().getRefundSn()}, 1));
                Intrinsics.checkNotNullExpressionValue(formatString, "java.lang.String.format(format, *args)");
                orderSn.setText(formatString);

                CheckedTextView orderTime = binding.orderTime;
                Intrinsics.checkNotNullExpressionValue(orderTime, "this.orderTime");
                String timeFormat = messageLayout.getContext().getString(R.string.refund_time);
                Intrinsics.checkNotNullExpressionValue(timeFormat, "messageLayout.context.ge\u2026ing(R.string.refund_time)");
                // After-sale cards also show getAddTime, but through the refund_time format.
                String timeText = String.format(timeFormat, Arrays.copyOf(new Object[]{data.getInfo().getAddTime()}, 1));
                Intrinsics.checkNotNullExpressionValue(timeText, "java.lang.String.format(format, *args)");
                orderTime.setText(timeText);

                view = binding.getRoot();
            }
        }
        return view;
    }


    /**
     * Each open method appends the int id to a fixed web URL and starts WebActivity with the same
     * second argument, 5. For example, id 42 gives a URL ending in id=42&app=1.
     */
    public final void openAfterSaleOrder(int id) {
        String url = "https://shop.example/#/my/afterSaleOrders/orderDetail?id=" + id + "&app=1";
        WebActivity.Companion.start(context,5,url);
    }

    /**
     * Goods pages take the id as the goodsId parameter.
     */
    public final void openGoodsDetail(int id) {
        String url = "https://shop.example/#/goodsDetail?goodsId=" + id + "&app=1";
        WebActivity.Companion.start(context,5,url);
    }
    /**
     * Order pages also carry from=im in front of the id.
     */
    public final void openOrderDetail(int id) {
        String url = "https://shop.example/#/my/order/orderDetail?from=im&id=" + id + "&app=1";
        WebActivity.Companion.start(context,5,url);
    }
}
