package com.dallefen.wolegou.ui.customerservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.order.CustomOrderMessageRenderer;
import app.chat.order.HiltCustomerServiceActivity;
import app.data.bean.MessageBean;
import app.data.bean.Order;
import app.databinding.GoodsItemBinding;
import app.databinding.ItemGoodsPanelBaseBinding;
import app.databinding.SelectOrderBinding;
import com.dallefen.wolegou.R;
import com.dallefen.wolegou.ui.selectorder.SelectOrderViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IM chat with a customer-service account, opened by the home page's "nativeCs": the chat is titled with
 * the account's name; ENTER is reported on open and LEAVE when the screen finishes. When the page passes
 * a card (data with an "info" object), the card is sent once as a custom message (a MessageBean, drawn by
 * customOrderMessageRenderer). When the page passes "orders", the order picker is shown over the chat; a picked
 * order is sent as an order card and the picker closes.
 */
public class CustomerServiceActivity extends HiltCustomerServiceActivity {
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_KIND = "kind";
    public static final String KEY_DATA = "data";
    public static final String KEY_ORDERS = "orders";

    /** Set by CustomerServiceActivityMembersInjector.injectRenderer. */
    public CustomOrderMessageRenderer customOrderMessageRenderer;

    /** Set by CustomerServiceActivityMembersInjector.injectGson. */
    public Gson gson;

    public CustomerServiceViewModel viewModel;
    public ChatLayout chatLayout;
    /** The order picker; null unless the orders extra was given. */
    public SelectOrderBinding selectOrderBinding;

    /**
     * kind is stored as an int extra.
     */
    public static void start(Context context, String id, String name, int kind, String data, String orders) {
        Intent intent = new Intent(context, CustomerServiceActivity.class)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_NAME, name)
                .putExtra(KEY_KIND, kind)
                .putExtra(KEY_DATA, data)
                .putExtra(KEY_ORDERS, orders);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        viewModel = new ViewModelProvider(this).get(CustomerServiceViewModel.class);
        // Missing extras become "", so the view model never holds null.
        viewModel.setChatId(orEmpty(intent.getStringExtra(KEY_ID)));
        viewModel.setChatName(orEmpty(intent.getStringExtra(KEY_NAME)));

        // A FrameLayout root lets the order picker, added later, draw over the chat.
        FrameLayout root = new FrameLayout(this);
        chatLayout = new ChatLayout(this);
        root.addView(chatLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        chatLayout.initDefault();
        chatLayout.setChatInfo(viewModel.createChatInfo());
        // The drawer is attached before sendCard below, so the card sent at creation is drawn by
        // it.
        customOrderMessageRenderer.attachCustomMessageDrawer(chatLayout);
        // ENTER is sent on every onCreate, including recreation. onDestroy sends LEAVE each time,
        // so the two stay paired.
        viewModel.enterChat();

        // The card is sent only on first creation, so a rotation does not send it again.
        if (savedInstanceState == null) {
            sendCard(intent.getStringExtra(KEY_DATA));
        }
        // The picker is not saved with the state, so it is rebuilt on every creation.
        if (!TextUtils.isEmpty(intent.getStringExtra(KEY_ORDERS))) {
            showOrderPicker(root);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs the ENTER of onCreate (leaveChat runs even though the view model is cleared by now).
        viewModel.leaveChat();
        super.onDestroy();
    }

    /** Sends the page's card as a custom message; data without an "info" object sends nothing. */
    private void sendCard(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Data must be a JSON object. Malformed text makes Gson throw JsonSyntaxException.
        JsonObject card = gson.fromJson(data, JsonObject.class);
        // "id" is the service account's IM user id (any string), not the bean's int id; "orders" is no card field.
        card.remove("id");
        card.remove("orders");
        // Fields unknown to MessageBean are dropped, so the message carries the re-serialized
        // bean, not the page's text.
        MessageBean bean = gson.fromJson(card, MessageBean.class);
        if (bean != null && bean.getInfo() != null) {
            chatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(gson.toJson(bean)), false);
        }
    }

    /** select_order_fragment over the chat: search by key; each order row shows store, state and goods. */
    private void showOrderPicker(FrameLayout root) {
        SelectOrderViewModel orderModel = new ViewModelProvider(this).get(SelectOrderViewModel.class);
        // attachToRoot adds the picker as root's last child, above chatLayout.
        SelectOrderBinding binding = SelectOrderBinding.inflate(getLayoutInflater(), root, true);
        binding.setLifecycleOwner(this);
        binding.setViewModel(orderModel);
        // Close only hides the picker. It stays inflated and selectOrderBinding still refers to
        // it.
        binding.close.setOnClickListener(v -> binding.getRoot().setVisibility(View.GONE));
        // Outer rows use order_item. Each builds its own nested adapter on order_message.
        OrderAdapter adapter = new OrderAdapter(R.layout.order_item, this::sendOrder);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        orderModel.getOrders().observe(this, adapter::submit);
        selectOrderBinding = binding;
    }

    /** Sends the picked order as the order card (from 2, info from the order's goods and order fields) and closes the picker. */
    private void sendOrder(Order order) {
        // The goods must serialize to a single JSON object. Null or an array makes getAsJsonObject
        // throw IllegalStateException.
        JsonObject info = gson.toJsonTree(order.getGoods()).getAsJsonObject();
        // These order fields overwrite any goods fields of the same name.
        info.addProperty("orderSn", order.getOrderSn());
        info.addProperty("addTime", order.getAddTime());
        info.addProperty("totalNum", order.getTotalNum());
        info.addProperty("totalActualPrice", order.getTotalActualPrice());
        JsonObject card = new JsonObject();
        card.addProperty("from", 2);
        card.add("info", info);
        // The card goes through sendCard, so it passes the same MessageBean conversion and info
        // check as the page's card.
        sendCard(gson.toJson(card));
        // The picker hides after each pick, and the close button can show it again.
        selectOrderBinding.getRoot().setVisibility(View.GONE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Rows of orders: order_item (store name, state label, and a nested list holding the order's
     * order_message goods card); a click on either picks the order.
     */
    static final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final Consumer<Order> onPick;
        private List<Order> orders = new ArrayList<>();

        OrderAdapter(int layout, Consumer<Order> onPick) {
            this.layout = layout;
            this.onPick = onPick;
        }

        void submit(List<Order> list) {
            // A null list shows no rows. Otherwise the list is kept as given, not copied.
            orders = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false).getRoot();
            // Only order_item rows get a nested list, and the nested adapter uses order_message,
            // so nesting stops at one level.
            if (layout == R.layout.order_item) {
                RecyclerView goods = row.findViewById(R.id.recycler_view);
                goods.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                // The nested adapter shares onPick, so a tap on the goods card picks the same
                // order.
                goods.setAdapter(new OrderAdapter(R.layout.order_message, onPick));
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Order order = orders.get(position);
            Object binding = DataBindingUtil.getBinding(holder.itemView);
            // Holders are reused for other orders, so the listener is reset on every bind.
            holder.itemView.setOnClickListener(v -> onPick.accept(order));
            if (binding instanceof GoodsItemBinding) {
                GoodsItemBinding row = (GoodsItemBinding) binding;
                // Setting the field directly does not notify the binding, so invalidateAll marks
                // it dirty.
                row.item = order;
                row.invalidateAll();
                // executePendingBindings fills the row now, not on the next frame, so a recycled
                // row never shows the previous order.
                row.executePendingBindings();
                // The nested list is given just this order, so it shows one goods card.
                RecyclerView goods = holder.itemView.findViewById(R.id.recycler_view);
                ((OrderAdapter) goods.getAdapter()).submit(Collections.singletonList(order));
            } else {
                // A row that is not a GoodsItemBinding must be an ItemGoodsPanelBaseBinding, or
                // this cast throws ClassCastException.
                ItemGoodsPanelBaseBinding card = (ItemGoodsPanelBaseBinding) binding;
                card.mGoodsItem = order;
                card.invalidateAll();
                card.executePendingBindings();
            }
        }
    }
}
