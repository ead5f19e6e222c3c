/*
 * Base binding for the update_content_item layout: one label view, plus a text value that the
 * subclass's setText stores and binds. inflate goes through the data-binding runtime with the
 * default component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallefen.wolegou.R;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView label;
    /**
     * A mutable slot for the value given to setText.
     */
    public String text;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount
        , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setText(String text);

    /**
     * Uses the default binding component returned by DataBindingUtil.getDefaultComponent().
     */
    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument takes the place of a cast; the runtime must still map
        // update_content_item to a TitleBinding subclass.
        return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.update_content_item, root, attachToRoot, component);
    }
}
