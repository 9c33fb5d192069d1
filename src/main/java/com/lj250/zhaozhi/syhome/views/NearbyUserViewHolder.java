/*
 * View holder for one nearby-user row. bind fills the name, the avatar with its garland, the
 * online and live markers, the slogan (or a default when it is empty) and the age and gender text
 * from a NearbyUserBean. Tapping the live button runs onFollowClick, then notifyFollow, which
 * reports the view, the adapter position, the user's live uid and the live-follow item type to the
 * optional listener. Binding exceptions are logged and swallowed.
 */
package com.lj250.zhaozhi.syhome.views;

import android.view.View;

import com.lj250.bt.base.BaseViewHolder;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.SyCellNearbyItemBinding;
import com.lj250.zhaozhi.sybase.model.NearbyUserBean;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;

import listener.ItemClickListener;

public class NearbyUserViewHolder extends BaseViewHolder {

    private final ItemClickListener listener;

    /**
     * The listener may be null, in which case live-button taps do nothing.
     */
    public NearbyUserViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    private void notifyFollow(View view, NearbyUserBean nearbyUserBean, ItemClickListener btItemClickInterface) {
        // The position is read at click time, so it reflects the holder's current binding rather
        // than the one at bind time.
        btItemClickInterface.btItemClick(view, getBindingAdapterPosition(), nearbyUserBean.getLiveUid(), AdatpterItemType.ITEM_TYPE_LIVE_FOLLOW);
    }

    private void onFollowClick(NearbyUserBean nearbyUserBean, View view) {
       OptionalUtils.ofNullable(listener)
               .ifPresent(x -> notifyFollow(view, nearbyUserBean, x));
    }

    public void bind(NearbyUserBean data) {
        try {
            // A fresh binding is built from itemView on every bind call instead of being cached.
            SyCellNearbyItemBinding viewBinding = SyCellNearbyItemBinding.bind(itemView);
            viewBinding.nickNameTv.setText(data.displayName());
            viewBinding.avatar.setUrls(data.getAvatarUrl(),data.getGarlandUrl());
            viewBinding.onlineGrp.setVisibility(data.checkOnline()?View.VISIBLE: View.GONE);
            viewBinding.toLiveBtn.setVisibility(data.checkOnLive()?View.VISIBLE: View.GONE);
            viewBinding.userSigTv.setText(OptionalUtils.isEmpty(data.getSlogan())?
                    itemView.getContext().getText(R.string.default_slogan):data.getSlogan());
            viewBinding.cityTv.setText(data.joinToAgeGender());
            // Each bind replaces the click listener, so the closure always refers to the latest
            // bound bean.
            viewBinding.toLiveBtn.setOnClickListener(v -> onFollowClick(data, v));
        } catch (Exception e) {
            com.orhanobut.logger.Logger.d(e);
        }
    }
}
