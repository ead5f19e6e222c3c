/*
 * Adapts a position-aware item callback to View.OnClickListener. Each instance fixes one position
 * when it is built, and on a click it forwards that position together with the clicked view.
 */
package app.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int position;

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public ClickListener(ItemClickListener itemClickListener, int position) {
        this.listener = itemClickListener;
        this.position = position;
    }

    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }
}
