/*
 * Resolves data-binding objects for six layouts of this module. A layout resource ID is mapped to
 * an internal code, the root view's tag is checked against the expected "layout/<name>_0" string,
 * and the matching binding class is built. getLayoutId does the reverse lookup from tag to
 * resource ID, convertBrIdToString names binding variable IDs, and collectDependencies supplies
 * mappers from two library modules. The lookup tables are static and are filled once, when each
 * class is first initialized.
 */
package com.lj250.zhaozhi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.databinding.FragmentWalletBinding;
import com.lj250.zhaozhi.databinding.LuckyBoxBinding;
import com.lj250.zhaozhi.databinding.ProfileEditBinding;
import com.lj250.zhaozhi.databinding.UserHomePageBinding;
import com.lj250.zhaozhi.databinding.UserHomePageBinding2;
import com.lj250.zhaozhi.databinding.WechatGroupsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder reads as "not handled here".
     */
    private static final int LAYOUT_QYMB_DIALOG_TREASURE_BOX = 1;
    private static final int LAYOUT_SHARE_DIALOG = 2;
    private static final int LAYOUT_SY_ACTIVITY_EDIT_PROFILE = 3;
    private static final int LAYOUT_SY_ACTVITY_NEARBY_USER_HOME = 4;
    private static final int LAYOUT_SY_ACTVITY_NEARBY_USER_HOME_1 = 5;
    private static final int LAYOUT_SY_FRG_WALLET = 6;

    // layout resource id -> internal layout code
    private static final SparseIntArray layoutIdsByCode = new SparseIntArray(6);
    static {
        layoutIdsByCode.put(R.layout.qymb_dialog_treasure_box, LAYOUT_QYMB_DIALOG_TREASURE_BOX);
        layoutIdsByCode.put(R.layout.share_dialog, LAYOUT_SHARE_DIALOG);
        layoutIdsByCode.put(R.layout.sy_activity_edit_profile, LAYOUT_SY_ACTIVITY_EDIT_PROFILE);
        layoutIdsByCode.put(R.layout.sy_actvity_nearby_user_home, LAYOUT_SY_ACTVITY_NEARBY_USER_HOME);
        layoutIdsByCode.put(R.layout.sy_actvity_nearby_user_home_1, LAYOUT_SY_ACTVITY_NEARBY_USER_HOME_1);
        layoutIdsByCode.put(R.layout.sy_frg_wallet, LAYOUT_SY_FRG_WALLET);
    }

    /**
     * Returns the mappers of two library modules so that bindings for their layouts can be
     * resolved alongside this module's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.bingoogolapple.refreshlayout.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any ID other than 0 and 1.
        return KeyNameHolder.keyNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout outside the six, id is 0 and the method returns null without reading the
        // tag.
        int id = layoutIdsByCode.get(layoutId);
        if (id > 0) {
            // The tag is required: a handled layout whose root view has no tag fails with a
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(id) {
                case LAYOUT_QYMB_DIALOG_TREASURE_BOX: {
                    // A tag that names another layout or variant, such as a _1 suffix in place of
                    // _0, is rejected with an IllegalArgumentException.
                    if ("layout/qymb_dialog_treasure_box_0".equals(tag)) {
                        return new LuckyBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for qymb_dialog_treasure_box is invalid. Received: " + tag);
                }
                case LAYOUT_SHARE_DIALOG: {
                    if ("layout/share_dialog_0".equals(tag)) {
                        return new WechatGroupsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_SY_ACTIVITY_EDIT_PROFILE: {
                    if ("layout/sy_activity_edit_profile_0".equals(tag)) {
                        return new ProfileEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sy_activity_edit_profile is invalid. Received: " + tag);
                }
                // The layout sy_actvity_nearby_user_home binds to UserHomePageBinding2, while
                // sy_actvity_nearby_user_home_1 below binds to UserHomePageBinding.
                case LAYOUT_SY_ACTVITY_NEARBY_USER_HOME: {
                    if ("layout/sy_actvity_nearby_user_home_0".equals(tag)) {
                        return new UserHomePageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sy_actvity_nearby_user_home is invalid. Received: " + tag);
                }
                case LAYOUT_SY_ACTVITY_NEARBY_USER_HOME_1: {
                    if ("layout/sy_actvity_nearby_user_home_1_0".equals(tag)) {
                        return new UserHomePageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sy_actvity_nearby_user_home_1 is invalid. Received: " + tag);
                }
                case LAYOUT_SY_FRG_WALLET: {
                    if ("layout/sy_frg_wallet_0".equals(tag)) {
                        return new FragmentWalletBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sy_frg_wallet is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For multi-view layouts only the first view's tag is checked, and the method returns null in
     * every case: a null or empty array, an unknown layout, and any of the six layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int id = layoutIdsByCode.get(layoutId);
        if (id > 0) {
            final Object token = views[0].getTag();
            if (token == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for a null or unknown tag, meaning that no layout matched.
        if (tag == null) {
            return 0;
        }
        final Integer code = LayoutIdHolder.layoutIdByTag.get(tag);
        if (code == null) {
            return 0;
        }
        return code;
    }

    /**
     * Nested holders are loaded on first use, so these tables are built only when
     * convertBrIdToString or getLayoutId first runs.
     */
    private static class KeyNameHolder {
        final static SparseArray<String> keyNames = new SparseArray<>(2);
        static {
            keyNames.put(0, "_all");
            keyNames.put(1, "vm");
        }
    }

    private static class LayoutIdHolder {
        /**
         * The keys are the tags checked in getDataBinder; the values are layout resource IDs, the
         * same ones that are keyed in layoutIdsByCode.
         */
        final static HashMap<String, Integer> layoutIdByTag = new HashMap<>(6);
        static {
            layoutIdByTag.put("layout/qymb_dialog_treasure_box_0", R.layout.qymb_dialog_treasure_box);
            layoutIdByTag.put("layout/share_dialog_0", R.layout.share_dialog);
            layoutIdByTag.put("layout/sy_activity_edit_profile_0", R.layout.sy_activity_edit_profile);
            layoutIdByTag.put("layout/sy_actvity_nearby_user_home_0", R.layout.sy_actvity_nearby_user_home);
            layoutIdByTag.put("layout/sy_actvity_nearby_user_home_1_0", R.layout.sy_actvity_nearby_user_home_1);
            layoutIdByTag.put("layout/sy_frg_wallet_0", R.layout.sy_frg_wallet);
        }
    }
}
