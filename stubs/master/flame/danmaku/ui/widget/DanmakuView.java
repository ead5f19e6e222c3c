/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget): the view that
 * draws flying comments. Here a plain View that inflates from XML.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DanmakuView extends View {
    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
