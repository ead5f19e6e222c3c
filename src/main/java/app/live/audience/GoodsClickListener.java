/*
 * Handles clicks on the pinned goods card by opening the detail page for the goods it was built
 * with, through the observer's fragment.
 */
package app.live.audience;

import android.view.View;

import app.data.bean.Goods;

public final class GoodsClickListener implements View.OnClickListener {
    public final Goods goods;
    public final GoodsObserver observer;

    @Override
    public final void onClick(View view) {
        LiveRoomAudienceFragment.openGoodsDetailFrom(this.observer.fragment, this.goods.getGoodsId());
    }

    public GoodsClickListener(Goods goods, GoodsObserver observer) {
        this.goods = goods;
        this.observer = observer;
    }
}
