/*
 * Fragment with no presenter and an empty loadData that only inflates the fragment_empty layout,
 * giving a blank page wherever a tab needs a fragment.
 */
package com.lj250.bt.customview.tabbar;

import app.manager.AnchorBackendPresenter;

import com.lj250.bt.base.BTBaseFragment;
import com.dalmero.youxin.R;

public class EmptyTabFragment extends BTBaseFragment<AnchorBackendPresenter> {

    @Override
    protected AnchorBackendPresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }
}
