package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.click.ClickListener;
import com.dallefen.wolegou.ui.binding.BindingViewModel;
import com.mobile.auth.R;

/**
 * Binding for the phone bind screen with two-way phone and code inputs and two click actions.
 */
public class BindFragmentBindingImpl extends BindFragmentBinding implements ClickListener.ItemClickListener {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296376, 5);
        sViewsWithIds.put(2131296592, 7);
        sViewsWithIds.put(2131297147, 6);
        sViewsWithIds.put(R.id.title, 8);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener loginClickListener;
    public long mDirtyFlags;

    public BindFragmentBindingImpl(f.m.d_2 bindingComponent, View root) {
        this(bindingComponent, root, y(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BindFragmentBindingImpl(f.m.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the superclass constructor's parameters; slots 5 to 8 come from
        // the id map above.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (Button) bindings[4], (Guideline) bindings[7], (TextView) bindings[3], (AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (Guideline) bindings[6], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.nextButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.phoneInput.setTag((Object)null);
        this.codeInput.setTag((Object)null);
       G(root);
        // Id 1 goes to the title text and id 2 to the next button, as wired in k().
        this.nextClickListener = new ClickListener(this, 1);
        this.loginClickListener = new ClickListener(this, 2);
        v();

    }


    @Override
    public void setViewModel(BindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        b(6);
        super.D();
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        BindingViewModel model;
        if (clickId != 1) {
            if (clickId == 2) {
                model = this.viewModel;
                if (model != null) {
                    model.bindPhone();
                }
            }
        } else {
            model = this.viewModel;
            if (model != null) {
                model.requestPhoneCode();
            }
        }
    }

    @Override
    public void k() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingViewModel model = this.viewModel;
        String phone = null;
        String code = null;
        // Bit 1 marks a new view model and bit 2 the first full bind; either copies phone and code
        // into the inputs.
        long changedFlags = 3L & dirtyFlags;
        if (changedFlags != 0L) {
            if (model != null) {
                phone = model.getPhone();
                code = model.getCode();
            }
        }
        // Click listeners and watchers are attached once, on the full bind only.
        if ((2L & dirtyFlags) != 0L) {
            this.nextButton.setOnClickListener(this.loginClickListener);
            this.titleText.setOnClickListener(this.nextClickListener);
            f.m.h.b.d(this.phoneInput, null, null, null, this.phoneWatcher);
            f.m.h.b.d(this.codeInput, null, null, null, this.codeWatcher);
        }

        if (changedFlags != 0L) {
            // A null view model clears both inputs.
            f.m.h.b.c(this.phoneInput, phone);
            f.m.h.b.c(this.codeInput, code);
        }

    }

    @Override
    public boolean t() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void v() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        D();
    }

    @Override
    public boolean z(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //编辑框监听
    public f.m.f_2 phoneWatcher = new f.m.f_2() {
        @Override
        public void a() {
            String value = f.m.h.b.a(phoneInput);
            BindingViewModel viewModel = BindFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhone(value);
            }
        }
    };
    /**
     * Pushes code input text back into the view model's code.
     */
    public f.m.f_2 codeWatcher = new f.m.f_2() {
        @Override
        public void a() {
            String value = f.m.h.b.a(codeInput);
            final BindingViewModel viewModel = BindFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setCode(value);
            }
        }
    };
}
