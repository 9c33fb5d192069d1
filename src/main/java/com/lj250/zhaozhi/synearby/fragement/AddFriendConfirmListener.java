/*
 * Handles the add-friend confirm dialog. On confirm it sends a request for the uid of the user
 * currently loaded in the fragment's view model, and AddFriendCallback reports the result; cancel
 * does nothing.
 */
package com.lj250.zhaozhi.synearby.fragement;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser;
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener;

class AddFriendConfirmListener implements ConfirmDialogListener {
    final UserHomeFragment fragment;

    AddFriendConfirmListener(final UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // 处理确认操作
        try {
            ((ApiRequestRepository)fragment.presenter).queryUser(new ReQueryUser(fragment.viewModel.userInfo.get().getUid()),
                    new AddFriendCallback(this));
        } catch (Exception e) {
            // Reached when the user bean has not loaded yet or the presenter cast fails; the toast
            // asks the viewer to reopen the user page.
            ToastUtils.showShortMessage(fragment.getContext(), "添加失败，请重新进入用户主页");
        }
    }

    @Override
    public void onCancel() {
    }
}
