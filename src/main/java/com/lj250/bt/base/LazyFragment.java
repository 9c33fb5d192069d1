/*
 * Fragment that defers loading until it is first shown, driven by setUserVisibleHint. The hint may
 * arrive before or after the view exists. onViewCreated replays a visible hint once the root view
 * is recorded, and setUserVisibleHint ignores hints until then. lazyLoad runs once per lifecycle,
 * onVisibilityChanged reports shows and hides, and onDestroy resets all state.
 */
package com.lj250.bt.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyFragment extends Fragment {

    private static final String TAG = "l";

    private View rootView;
    /**
     * True until lazyLoad has run once. onDestroy sets it back to true.
     */
    private boolean isFirstLoad = true;
    private boolean isUseCachedView = true;
    // 视图是否已经对用户可见，系统的 mUserVisibleHint 属性不能反映真实可见状态
    private boolean visibleFlag;

    /**
     * 重新设置初始状态
     */
    private void resetState() {
        isFirstLoad = true;
        isUseCachedView = true;
        visibleFlag = false;
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rootView is cleared, so a later onViewCreated on this instance replays visibility
        // and picks up the new view.
        resetState();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view after creation or reset is recorded. A later onViewCreated on the
        // same instance keeps the earlier rootView.
        if (rootView == null) {
            rootView = view;
            // 如果 setUserVisibleHint() 在 rootView 创建前调用时，那么
            // 就等到 rootView 创建完后才回调 lazyLoad() 方法
            if (getUserVisibleHint()) {
                if (isFirstLoad) {
                    lazyLoad();
                    isFirstLoad = false;
                }
                onVisibilityChanged(true);
                visibleFlag = true;
            }
        }
        // With caching on, which is the default, the superclass receives the recorded first view
        // instead of the newly passed one.
        super.onViewCreated(isUseCachedView ? rootView : view, savedInstanceState);
    }

    /**
     * 设置是否使用 view 的缓存
     *
     * @param isUseCachedView true:使用缓存 ; false: 不使用
     */
    protected void setUseCachedView(boolean isUseCachedView) {
        this.isUseCachedView = isUseCachedView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isFirstLoad && isVisibleToUser) {
            lazyLoad();
            isFirstLoad = false;
        }
        // Each true hint reports visible again, even when already visible.
        if (isVisibleToUser) {
            visibleFlag = true;
            onVisibilityChanged(true);
        } else if (visibleFlag) {
            visibleFlag = false;
            onVisibilityChanged(false);
        }
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * Reflects the tracked flag, which stays false while the hint is true but no view exists yet.
     */
    protected boolean isLazyVisible() {
        return visibleFlag;
    }

    /**
     * fragment 第一次可见的时候会被回调
     */
    protected void lazyLoad() {
    }




}
