/*
 * Keeps the custom add/edit screen in step with a CustomAddEditViewModel: six LiveData strings
 * feed six text views, the name field is bound both ways to a seventh LiveData, and a preview
 * button click calls into the view model. Change tracking runs through one long of dirty bits.
 * Bits 0x1 to 0x2000 match local field ids 0 to 13, one per included child binding or LiveData,
 * while 0x4000 marks a new view model and 0x8000 marks a full invalidation. Observers and setters
 * only set bits and request a rebind; executeBindings later snapshots and clears the bits, then
 * reads and renders each text only when its own bit, 0x4000 or 0x8000 is set. The seven included
 * child bindings are invalidated, given the lifecycle owner, polled for pending work and executed
 * alongside this one.
 */
package com.tallaza.breathholdbe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tallaza.breathholdbe.generated.callback.OnClickListener;
import com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel;

/**
 * 自定义编辑界面的 DataBinding 实现类。
 * <p>
 * 将 {@link CustomAddEditViewModel} 中的 LiveData 文本绑定到各个 {@code TextView} 上，
 * 名称输入框与 ViewModel 双向绑定，并管理通过 {@code <include>} 引入的子布局绑定：
 * {@code app_bar_layout_save}, {@code picker_preparation_backdrop},
 * {@code picker_ms_backdrop}, {@code picker_decrement_backdrop}, {@code picker_cycles_backdrop}。
 *
 * @see CustomAddEditViewModel
 */
public class CustomAddEditFragmentBindingImpl extends CustomAddEditFragmentBinding implements OnClickListener.Listener {

    /**
     * Built in the static block: for each parent slot it lists the included layouts' names, the
     * binding slots they fill and their layout resources. 38 is the total slot count, the same
     * number handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 21 to 37, for views held as fields that receive no values in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 配置嵌套 XML 的挂载：告知框架各个被 <include> 包含的布局及其绑定位置。
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // 将对应的内联 Id 映射给具体的布局标识符
        sIncludes.setIncludes(0, new String[]{"app_bar_layout_save"}, new int[]{14}, new int[]{com.tallaza.breathholdbe.R.layout.app_bar_layout_save});
        // Parent slot 2 holds the preparation picker, whose child binding lands in slot 15.
        sIncludes.setIncludes(2, new String[]{"picker_preparation_backdrop"}, new int[]{15}, new int[]{com.tallaza.breathholdbe.R.layout.picker_preparation_backdrop});
        // Parent slot 5 includes two layouts, so the three arrays run in parallel: the first name
        // fills slot 16 and the second fills slot 17.
        sIncludes.setIncludes(5, new String[]{"picker_ms_backdrop", "picker_decrement_backdrop"}, new int[]{16, 17}, new int[]{com.tallaza.breathholdbe.R.layout.picker_ms_backdrop, com.tallaza.breathholdbe.R.layout.picker_decrement_backdrop});
        // The same picker layout is included in three places (slots 16, 18 and 19), and each place
        // gets its own independent child binding.
        sIncludes.setIncludes(7, new String[]{"picker_ms_backdrop"}, new int[]{18}, new int[]{com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        sIncludes.setIncludes(9, new String[]{"picker_ms_backdrop"}, new int[]{19}, new int[]{com.tallaza.breathholdbe.R.layout.picker_ms_backdrop});
        // Slots 14 to 20 therefore hold all seven child bindings, and the constructor registers
        // each of them with setContainedBinding.
        sIncludes.setIncludes(11, new String[]{"picker_cycles_backdrop"}, new int[]{20}, new int[]{com.tallaza.breathholdbe.R.layout.picker_cycles_backdrop});

        // 直接在 Java 侧字典构建对应 ID 和渲染树挂载对象的联系
        sViewsWithIds = new SparseIntArray();
        // Each id is a key here, so a repeated id would overwrite the slot stored for the earlier
        // one.
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.product_grid, 21);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.ll_title_category, 22);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_breath, 23);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_breath_text, 24);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_breath_more, 25);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_decrement, 26);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_decrement_text, 27);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_decrement_more, 28);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_hold, 29);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_hold_text, 30);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_hold_more, 31);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_increment, 32);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_increment_text, 33);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_increment_more, 34);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.cl_cycle, 35);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.tv_cycle_text, 36);
        sViewsWithIds.put(com.tallaza.breathholdbe.R.id.iv_cycle_more, 37);
    }

    /**
     * 根视图。
     */
    private final LinearLayout mboundView0;
    /**
     * 预览主按钮的点击回调代理。
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * 当编辑框中发生任何文本字符更新时触发的回写通道。
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text edit once setTextWatcher has attached it in executeBindings. It writes
        // to the name LiveData of whichever view model is current at that moment.
        @Override
        public void onChange() {
            // 使用 TextViewBindingAdapter 读取输入框数据
            String textString = TextViewBindingAdapter.getTextString(etName);
            // 获取当前持有的组件并安全判定有效性
            MutableLiveData<String> customName = null;
            // The field is read once, so the null check and the getter call use the same
            // reference.
            CustomAddEditViewModel viewModel = mViewModel;
            // If there is no view model, or its name LiveData is null, the typed text is dropped.
            if (viewModel != null) {
                customName = viewModel.getCustomName();
            }
            // 判定后写入
            if (customName != null) {
                // setValue notifies the name observer, which sets bit 0x80 and re-renders etName.
                // TextViewBindingAdapter.setText skips content that equals what is already shown,
                // so the round trip does not loop. setValue is the main-thread setter, and text
                // watchers run on the UI thread.
                customName.setValue(textString);
            }
        }
    };
    /**
     * 内部属性变更的标志脏位（Bit Flags）。
     */
    private long mDirtyFlags = -1L;

    /**
     * 构造器，用于组装对应的自动根树和关联依赖链。
     */
    public CustomAddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 38-slot array guided by sIncludes and
        // sViewsWithIds. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * 注入外部子视图操作的核心内部构造器。
     */
    private CustomAddEditFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local fields that onFieldChange handles (ids 0 to 13). Each slot is
        // cast to the type the base class expects, so a slot that disagrees with the static tables
        // fails here with a ClassCastException.
        super(bindingComponent, root, 14
                , (com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) bindings[14]
                , (com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) bindings[20]
                , (com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding) bindings[17]
                , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[16]
                , (android.widget.EditText) bindings[1]
                , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[18]
                , (com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) bindings[19]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (android.widget.ScrollView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[10]
        );
        // Marks each included child as contained by this binding. The base class uses this to
        // route the child's rebind requests through this binding.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.breathBackdrop);
        setContainedBinding(this.cycleBackdrop);
        setContainedBinding(this.decrementAssistBackdrop);
        setContainedBinding(this.decrementBackdrop);
        // Clears the tags that mapBindings used to locate the bound views, which leaves those tags
        // free for other use.
        this.etName.setTag(null);
        setContainedBinding(this.holdBackdrop);
        setContainedBinding(this.incrementBackdrop);
        this.llBreathContainer.setTag(null);
        this.llCycleContainer.setTag(null);
        this.llDecrementContainer.setTag(null);
        this.llHoldContainer.setTag(null);
        this.llIncrementContainer.setTag(null);
        this.mbPreview.setTag(null);
        // The root LinearLayout occupies slot 0, the same parent slot that carries the app bar
        // include.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBreathAssist.setTag(null);
        this.tvBreathTime.setTag(null);
        this.tvCycleReps.setTag(null);
        this.tvDecrementTime.setTag(null);
        this.tvHoldTime.setTag(null);
        this.tvIncrementTime.setTag(null);
        // Stores this binding on the root view, so the binding can be found from that view later.
        setRootTag(root);
        // 初始化包装代理，传给特定的回调 id（1 = 预览按钮）
        mCallback5 = new OnClickListener(this, 1);
        // Called last, after every field and mCallback5 exist. It sets bit 0x8000, so the first
        // pass attaches the listeners and renders every text.
        invalidateAll();
    }

    /**
     * 设置标脏，强制重算下树层级中所有步骤与信号链。
     */
    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing into them. 0x8000 alone is enough because every
        // mask in executeBindings includes it, and the assignment also clears the -1 start value.
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        // Children are invalidated outside the lock. Each one tracks its own flags.
        appBarLayout.invalidateAll();
        breathBackdrop.invalidateAll();
        decrementBackdrop.invalidateAll();
        decrementAssistBackdrop.invalidateAll();
        holdBackdrop.invalidateAll();
        incrementBackdrop.invalidateAll();
        cycleBackdrop.invalidateAll();
        // Defers the actual pass to the base class's scheduling instead of running executeBindings
        // immediately.
        requestRebind();
    }

    /**
     * 本绑定及所含子绑定是否存有待执行的绑定。
     */
    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the same lock the setters use, and any nonzero bit
        // counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are polled in a fixed order and the first one with work ends the scan. The
        // result is false only when this binding and all seven children are idle.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (breathBackdrop.hasPendingBindings()) {
            return true;
        }
        if (decrementBackdrop.hasPendingBindings()) {
            return true;
        }
        if (decrementAssistBackdrop.hasPendingBindings()) {
            return true;
        }
        if (holdBackdrop.hasPendingBindings()) {
            return true;
        }
        if (incrementBackdrop.hasPendingBindings()) {
            return true;
        }
        if (cycleBackdrop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 按变量 id 设置绑定变量的入口。
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is handled, the same id that setViewModel announces. Any other id
        // returns false and changes nothing, and a non-null value of the wrong type for id 3
        // throws ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置绑定上下文的控制中心 {@link CustomAddEditViewModel} 并请求重新绑定。
     */
    @Override
    public void setViewModel(com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel ViewModel) {
        // The field is written outside the lock, then bit 0x4000 is set. That bit is in every read
        // mask, so the next pass re-reads and re-registers all seven LiveData from the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies property listeners on this binding that variable 3 changed, then asks the base
        // class to schedule a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all seven children, so their LiveData observers follow the same
     * lifecycle as this binding's observers.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarLayout.setLifecycleOwner(lifecycleOwner);
        breathBackdrop.setLifecycleOwner(lifecycleOwner);
        decrementBackdrop.setLifecycleOwner(lifecycleOwner);
        decrementAssistBackdrop.setLifecycleOwner(lifecycleOwner);
        holdBackdrop.setLifecycleOwner(lifecycleOwner);
        incrementBackdrop.setLifecycleOwner(lifecycleOwner);
        cycleBackdrop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 内核变动事件判责树：系统中央分流各个指代属性脏位的具体方法。
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the bit index, so field n sets bit 1 << n; for example, id 11, the
        // hold-time LiveData, sets 0x800. Ids outside 0 to 13 fall through and return false, which
        // means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCycleBackdrop((com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding) object, fieldId);
            case 1:
                return onChangeDecrementBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 2:
                return onChangeViewModelCyclesString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelIncrementHoldString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeDecrementAssistBackdrop((com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding) object, fieldId);
            case 5:
                return onChangeBreathBackdrop((com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding) object, fieldId);
            case 6:
                return onChangeViewModelBreathAssistString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelCustomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelDecrementBreathString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeAppBarLayout((com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding) object, fieldId);
            case 10:
                return onChangeIncrementBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 11:
                return onChangeViewModelHoldTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeHoldBackdrop((com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding) object, fieldId);
            case 13:
                return onChangeViewModelBreathTimeString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /*
        每个子绑定与 LiveData 各自对应一个脏位，发生变化时置位对应标志。
     */

    private boolean onChangeCycleBackdrop(com.tallaza.breathholdbe.databinding.PickerCyclesBackdropBinding CycleBackdrop, int fieldId) {
        // Only BR._all counts as a change, and any other field id returns false with the flags
        // untouched. A true result tells the base class to schedule a rebind. Bit 0x1 belongs to
        // the cycles picker.
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, local field 1, belongs to the decrement picker.
     */
    private boolean onChangeDecrementBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding DecrementBackdrop, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls in mask 0xc004, which re-reads the cycles LiveData and sets tvCycleReps.
     */
    private boolean onChangeViewModelCyclesString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCyclesString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls in mask 0xc008, which drives tvIncrementTime.
     */
    private boolean onChangeViewModelIncrementHoldString(androidx.lifecycle.LiveData<java.lang.String> ViewModelIncrementHoldString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, local field 4, belongs to the decrement assist picker.
     */
    private boolean onChangeDecrementAssistBackdrop(com.tallaza.breathholdbe.databinding.PickerDecrementBackdropBinding DecrementAssistBackdrop, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20, local field 5, belongs to the preparation picker.
     */
    private boolean onChangeBreathBackdrop(com.tallaza.breathholdbe.databinding.PickerPreparationBackdropBinding BreathBackdrop, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls in mask 0xc040, which drives tvBreathAssist.
     */
    private boolean onChangeViewModelBreathAssistString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathAssistString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 falls in mask 0xc080, which resets etName. The name field's own edits set this bit
     * through the LiveData.
     */
    private boolean onChangeViewModelCustomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomName, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 falls in mask 0xc100, which drives tvDecrementTime.
     */
    private boolean onChangeViewModelDecrementBreathString(androidx.lifecycle.LiveData<java.lang.String> ViewModelDecrementBreathString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200, local field 9, belongs to the app bar child.
     */
    private boolean onChangeAppBarLayout(com.tallaza.breathholdbe.databinding.AppBarLayoutSaveBinding AppBarLayout, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400, local field 10, belongs to the increment picker.
     */
    private boolean onChangeIncrementBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding IncrementBackdrop, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 falls in mask 0xc800, which drives tvHoldTime.
     */
    private boolean onChangeViewModelHoldTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelHoldTimeString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000, local field 12, belongs to the hold picker.
     */
    private boolean onChangeHoldBackdrop(com.tallaza.breathholdbe.databinding.PickerMsBackdropBinding HoldBackdrop, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is the highest local bit. Its mask is 0xe000, which is 0x2000 | 0x4000 | 0x8000.
     */
    private boolean onChangeViewModelBreathTimeString(androidx.lifecycle.LiveData<java.lang.String> ViewModelBreathTimeString, int fieldId) {
        if (fieldId == com.tallaza.breathholdbe.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 所有渲染参数最后到达此处方法执行更改，将前面堆积的 Flag 值落实到具体的 {@code TextView} 上。
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears in one locked step. Changes that arrive while this pass runs
        // set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 获取最上游控制中心
        com.tallaza.breathholdbe.ui.custom.viewmodels.CustomAddEditViewModel viewModel = mViewModel;
        
        // 准备承接状态字符提取区
        java.lang.String viewModelCyclesStringGetValue = null;
        // Every local starts as null, so a skipped branch or a missing view model leaves null.
        java.lang.String viewModelIncrementHoldStringGetValue = null;
        java.lang.String viewModelBreathAssistStringGetValue = null;
        java.lang.String viewModelCustomNameGetValue = null;
        java.lang.String viewModelDecrementBreathStringGetValue = null;
        java.lang.String viewModelHoldTimeStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCyclesString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelIncrementHoldString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathAssistString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDecrementBreathString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHoldTimeString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBreathTimeString = null;
        java.lang.String viewModelBreathTimeStringGetValue = null;

        // 仅当 ViewModel 或其 LiveData 有变化时才读取数据
        if ((dirtyFlags & 0xe9ccL) != 0) {
            // 每个 LiveData 重新登记观察，并取出当前值
            if ((dirtyFlags & 0xc004L) != 0) {
                // The outer mask 0xe9cc is the union of the seven LiveData bits with 0x4000 and
                // 0x8000. Each inner mask is one LiveData bit plus those two, such as 0xc004 here
                // for the cycles text.
                if (viewModel != null) {
                        viewModelCyclesString = viewModel.getCyclesString();
                }
                // Re-registering slot 2 moves the observer to the current LiveData. Passing null
                // when there is no view model drops the old observer, so a replaced view model
                // stops driving this text.
                updateLiveDataRegistration(2, viewModelCyclesString);

                if (viewModelCyclesString != null) {
                        // getValue can be null before the LiveData is first set, and that null is
                        // then what the text view receives.
                        viewModelCyclesStringGetValue = viewModelCyclesString.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                        viewModelIncrementHoldString = viewModel.getIncrementHoldString();
                }
                updateLiveDataRegistration(3, viewModelIncrementHoldString);

                if (viewModelIncrementHoldString != null) {
                        viewModelIncrementHoldStringGetValue = viewModelIncrementHoldString.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                        viewModelBreathAssistString = viewModel.getBreathAssistString();
                }
                updateLiveDataRegistration(6, viewModelBreathAssistString);

                if (viewModelBreathAssistString != null) {
                        viewModelBreathAssistStringGetValue = viewModelBreathAssistString.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                        // Example: typing in etName sets bit 0x80. 0x80 & 0xe9cc is nonzero, and
                        // of the inner masks only 0xc080 matches, so only the name is re-read and
                        // only etName is reset below.
                        viewModelCustomName = viewModel.getCustomName();
                }
                updateLiveDataRegistration(7, viewModelCustomName);

                if (viewModelCustomName != null) {
                        viewModelCustomNameGetValue = viewModelCustomName.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                        viewModelDecrementBreathString = viewModel.getDecrementBreathString();
                }
                updateLiveDataRegistration(8, viewModelDecrementBreathString);

                if (viewModelDecrementBreathString != null) {
                        viewModelDecrementBreathStringGetValue = viewModelDecrementBreathString.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModel != null) {
                        viewModelHoldTimeString = viewModel.getHoldTimeString();
                }
                updateLiveDataRegistration(11, viewModelHoldTimeString);

                if (viewModelHoldTimeString != null) {
                        viewModelHoldTimeStringGetValue = viewModelHoldTimeString.getValue();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                if (viewModel != null) {
                        // Reached on bit 0x2000, on a new view model or on a full invalidation.
                        viewModelBreathTimeString = viewModel.getBreathTimeString();
                }
                updateLiveDataRegistration(13, viewModelBreathTimeString);

                if (viewModelBreathTimeString != null) {
                        viewModelBreathTimeStringGetValue = viewModelBreathTimeString.getValue();
                }
            }
        }
        // 将剥离后文本直接结合属性绑定渲染出去
        if ((dirtyFlags & 0xc080L) != 0) {
            // etName is written only for the name bit, a new view model or a full invalidation.
            // Changes to the other texts therefore never overwrite what the user is typing.
            TextViewBindingAdapter.setText(this.etName, viewModelCustomNameGetValue);
        }
        // Only invalidateAll sets 0x8000, including the constructor's call. The watcher and the
        // click listener are therefore attached once per full invalidation, not on each data
        // change.
        if ((dirtyFlags & 0x8000L) != 0) {
            // 为前文那个内部监听接口正式与 DataBindingAdapter 打通
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            
            // 为预览按钮设置点击回调。
            this.mbPreview.setOnClickListener(mCallback5);
        }
        // Each text view is set under exactly the mask that read its value, so a skipped branch
        // never renders a stale null.
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.tvBreathAssist, viewModelBreathAssistStringGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Uses the wider mask 0xe000 because the breath-time bit is 0x2000 rather than a low
            // bit.
            TextViewBindingAdapter.setText(this.tvBreathTime, viewModelBreathTimeStringGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.tvCycleReps, viewModelCyclesStringGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.tvDecrementTime, viewModelDecrementBreathStringGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Reached on hold-time bit 0x800, a new view model or a full invalidation.
            TextViewBindingAdapter.setText(this.tvHoldTime, viewModelHoldTimeStringGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvIncrementTime, viewModelIncrementHoldStringGetValue);
        }
        // 最后执行各子绑定自身排队的更新。
        executeBindingsOn(appBarLayout);
        // Children run after this binding's own texts, in the same order they are invalidated in
        // invalidateAll.
        executeBindingsOn(breathBackdrop);
        executeBindingsOn(decrementBackdrop);
        executeBindingsOn(decrementAssistBackdrop);
        executeBindingsOn(holdBackdrop);
        executeBindingsOn(incrementBackdrop);
        executeBindingsOn(cycleBackdrop);
    }

    /**
     * 预览按钮点击回调：交由 {@link CustomAddEditViewModel} 准备并提交预览。
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, and when none is set the click does nothing.
        // sourceId is never checked; the only callback this binding creates is mCallback5, with id
        // 1.
        CustomAddEditViewModel viewModel = mViewModel;
        if (viewModel != null) {
                 viewModel.prepareAndSubmitPreview();
        }
    }
}
