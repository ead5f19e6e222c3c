/*
 * Reacts to each new selected-goods value by showing it in the fragment's goods card and replacing
 * the card's click listener with one that opens that goods' detail page.
 */
package app.live.audience;

import androidx.lifecycle.Observer;

import app.data.bean.Goods;
import app.databinding.GoodsItemBinding2;

public final class GoodsObserver<T> implements Observer<T> {
    public final LiveRoomAudienceFragment fragment;

    @Override
    public final void onChanged(T value) {
        Goods goods = (Goods) value;
        GoodsItemBinding2 upGoods = LiveRoomAudienceFragment.bindingOf(this.fragment).upGoods;
        upGoods.setItem(goods);
        upGoods.getRoot().setOnClickListener(new GoodsClickListener(goods, this));
    }

    public GoodsObserver(LiveRoomAudienceFragment fragment) {
        this.fragment = fragment;
    }
}
