/*
 * Data-binding class for a share dialog layout; it extends ShareDialogBinding and holds three
 * LinearLayout groups plus a ConstraintLayout root. It has no variables or observed fields. A
 * single dirty bit, set by invalidateAll, drives executeBindings, which shows or hides the first
 * group depending on AppConf.getGlaceType(). Reads and writes of dirtyFlags are guarded by the
 * instance lock.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.utils.AppConf;

public  class WechatGroupsBinding extends ShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two WeChat group ids to slots 2 and 3 of the array that mapBindings fills. Slots 0
     * and 1 hold the root and the first group, which the constructor also reads.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.wechat_frd_grp, 2);
        viewIdMap.put(R.id.wechat_pyq_grp, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public WechatGroupsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 matches the four views the private constructor reads, objects[0] through
        // objects[3].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private WechatGroupsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) objects[1]
                , (android.widget.LinearLayout) objects[2]
                , (android.widget.LinearLayout) objects[3]
        );
        // Clears the tag that mapBindings used to locate this view.
        this.firstGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so an invalidation arriving
        // during a binding pass sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        dirtyFlags = (dirtyFlags & 0x1L) != 0L && (dirtyFlags & 0x1L) != 0L ? dirtyFlags | ("YX".equals(AppConf.getGlaceType()) ? 0x4L : 0x2L) : dirtyFlags;
        // Example: right after construction dirtyFlags is 0x1, so the first pass sets the
        // visibility. A later pass with no new invalidation sees 0 and leaves the view unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
            // the first group is hidden for the "YX" user code
            this.firstGroup.setVisibility("YX".equals(AppConf.getGlaceType()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than ORed, because 0x1 is the only flag that executeBindings tests.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
