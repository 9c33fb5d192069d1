/*
 * Shows another user's home page: a photo banner, profile fields, a published-works list and a
 * menu of actions. newInstance stores a SyUserBean in the arguments. initView binds the layout and
 * gets a fragment-scoped UserHomeViewModel and an activity-scoped LiveState. loadData reads the
 * same argument, requests the full profile through queryUser, and puts the result into the view
 * model's ObservableField. The bound layout, the banner and every click handler then read that
 * field. So loadData and the handlers depend on the binding and view models that initView set up,
 * and they see null until the request succeeds.
 */
package com.lj250.zhaozhi.synearby.fragement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lj250.bt.utils.ToastUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.NearbyUserHomeBinding;
import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.sybase.activity.SyBaseViewModel;
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;
import com.lj250.zhaozhi.sybase.utils.NullableUtils;
import com.lj250.zhaozhi.sybase.utils.ShareUrlUtils;
import com.lj250.zhaozhi.sybase.utils.PresenterProvider;
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser;
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog;
import com.lj250.zhaozhi.sylive.presenter.LiveConnectPresenter;
import com.lj250.zhaozhi.sylive.state.LiveState;
import com.lj250.zhaozhi.syshortvideo.ui.UserWorksComposer;
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * The fragment acts as both the banner's adapter and its delegate, so fillBannerItem and
 * onBannerItemClick run for each banner page.
 */
public class NearbyUserHomeFragment extends ListRefreshFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    /**
     * This is the argument key for the serialized SyUserBean. newInstance writes it, and initView
     * and loadData read it back.
     */
    public static final String ARG_USER_INFO = "userBaseInfo";

    /**
     * Scoped to this fragment. It holds the loaded UserHomePageBean that the layout and the click
     * handlers read.
     */
    UserHomeViewModel viewModel;
    private NearbyUserHomeBinding binding;
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that other fragments
     * of that activity get. This lets the connect button see whether the user is broadcasting or
     * on the mic.
     */
    private LiveState liveState;

    @Override
    public boolean isShowMoreBtn() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.sy_title_user_home;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_actvity_nearby_user_home_1;
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        binding = NearbyUserHomeBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(UserHomeViewModel.class);
        liveState = new ViewModelProvider(requireActivity()).get(LiveState.class);
        // The layout binds to the view model, so setting userHomeInfo later refreshes the bound
        // views.
        binding.setUserInfo(viewModel);

        //绑定生命周期
        binding.setLifecycleOwner(getViewLifecycleOwner());
        //发布作品列表
        SyUserBean userInfo = (SyUserBean) getArguments().getSerializable(ARG_USER_INFO);
        // A missing argument gives an empty uid. The works list is bound only when the uid is
        // non-empty.
        String uid = userInfo != null ? userInfo.getUid() : "";
        if (!TextUtils.isEmpty(uid)) {
            UserWorksComposer.bind(binding.composeView, uid);
        }
    }

    @Override
    public void onViewCreatedExtra(@NotNull View view) {
        super.onViewCreatedExtra(view);
    }

    @Override
    public void addOnClick() {
        super.addOnClick();
        // The action button opens PresenterProvider, the join button starts a live connection, and
        // the avatar image opens the more menu.
        binding.actionBtn.setOnClickListener(this::onAvatarClick);
        binding.joinBtn.setOnClickListener(this::onConnectClick);
        binding.avatarIv.setOnClickListener(this::onMoreClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        SyUserBean userInfo = (SyUserBean) getArguments().getSerializable(ARG_USER_INFO);
        // With no user argument, the visibility is not changed and no request is sent.
        if (userInfo == null) {
            return;
        }
        // On the user's own page, the avatar image is hidden, which also hides the menu it opens,
        // and the toolbar is hidden too.
        if (userInfo.isMe()) {
            binding.avatarIv.setVisibility(View.GONE);
            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            binding.avatarIv.setVisibility(View.VISIBLE);
        }
        //查询用户数据
        ((ApiRequestRepository) manager).queryUser(new ReQueryUser(userInfo.getUid()), new HttpCallback<UserHomePageBean>() {
            @Override
            public void onSuccess(@androidx.annotation.Nullable UserHomePageBean data, @androidx.annotation.Nullable String msg, int code) {
                // An empty slogan is replaced with a default placeholder text before the bean is
                // stored, so the bound slogan view always shows something.
                if (NullableUtils.isEmpty(data.getSlogan())) {
                    data.setSlogan("这个人很懒，什么都没有写~");
                }
                // Setting the ObservableField notifies the bound layout and makes the bean
                // available to the click handlers.
                viewModel.getUserHomeInfo().set(data);

                //轮播图，无照片时用头像
                binding.bannerView.setAdapter(NearbyUserHomeFragment.this);
                binding.bannerView.setDelegate(NearbyUserHomeFragment.this);
                // Uses the photo list, or a new empty list when it is null. For example, a user
                // with no photos gets a one-item list holding the avatar URL, so the banner shows
                // one page.
                List<String> banners = (List<String>) NullableUtils.ofNullable(data.getPhoto()).orElse(new ArrayList<>());
                // Any exception while adding the avatar is swallowed, leaving the list as it was.
                try {
                    if (banners.isEmpty()) {
                        banners.add(viewModel.userHomeInfo.get().getAvatarUrl());
                    }
                } catch (Exception ignored) {

                }
                // The same list is passed as both the banner models and the tips.
                binding.bannerView.setData(banners,banners);

                try {
                    // Loads the level image into coverIv. A failed load is ignored so that the
                    // rest of the page still shows.
                    GlideUtils.loadImage(getContext(), data.getLevelUrl(), binding.coverIv);
                } catch (Exception ignored) {

                }

            }
        });
    }

    private void onAvatarClick(View view) {
        // Before the profile loads, userInfo is null, and null is passed on to
        // PresenterProvider.show along with -1.
        SyUserBean userInfo = viewModel.userHomeInfo.get();
        String uid = (String) NullableUtils.ofNullable(userInfo).map(SyUserBean::getUid).orElse("");
        PresenterProvider.show(getParentFragmentManager(), manager, userInfo, -1);
    }

    private void onConnectClick(View view) {
        // A connection is refused while the user is broadcasting, and then while they are on the
        // mic. Each case shows its own toast and returns before connecting.
        if (liveState.isLiving) {
            ToastUtils.show(context, "你还在开播");
            return;
        }
        // Objects.equals treats a null mic value as not on the mic.
        if (Objects.equals(liveState.micState.get(), true)) {
            ToastUtils.show(context, "你还在麦上");
            return;
        }
        try {
            // Connects to the viewed user's liveUid with a no-op callback. If the profile has not
            // loaded, get() returns null, and the resulting exception is caught and printed.
            new LiveConnectPresenter(getContext()).connect(viewModel.userHomeInfo.get().getLiveUid(), NearbyUserHomeFragment::emptyAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A do-nothing function returning Unit, passed where Kotlin code expects a no-argument
     * callback.
     */
    private static Unit emptyAction() {
        return null;
    }

    /**
     * Adapts the view click listener to the no-argument override.
     */
    private void onMoreClick(View view) {
        onMoreClick();
    }

    @Override
    public void onMoreClick() {
        super.onMoreClick();
        // This is still null until queryUser succeeds. In that case only a toast is shown.
        UserHomePageBean currentUser = viewModel.userHomeInfo.get();
        if (currentUser == null) {
            try {
                ToastUtils.show(getContext(), "用户数据为空");
            }catch (Exception ignored){

            }
            return;
        }
        try {
            // Attaches a three-entry list to the avatar image. The tapped position is handled by
            // onMoreMenuItemSelected, and popup errors are ignored.
            new XPopup.Builder(getContext()).atView(binding.avatarIv).asAttachList(new String[]{"拉黑", "加好友", "举报"}, null, (position, text) ->
                    onMoreMenuItemSelected(currentUser, position, text)).show();
        } catch (Exception ignored) {

        }
    }

    private void onMoreMenuItemSelected(UserHomePageBean currentUser, int position, String text) {
        // Position 0 sends queryUserSilently for this user's uid, and its success handler does
        // nothing.
        if (position == 0) {
            try {
                ((ApiRequestRepository) manager).queryUserSilently(new ReQueryUser(currentUser.getUid()),new HttpCallback<SyUserBean>(){
                    @Override
                    public void onSuccess(@androidx.annotation.Nullable SyUserBean body, @androidx.annotation.Nullable String msg, int code) {

                    }
                });
            } catch (Exception ignored) {

            }
        }
        if (position == 1) {
            // Position 1 shows a dialog whose message formats the user's friendCoin into
            // add_friend_coin, with a no-op confirm callback.
            LiveAlertDialog.show(getParentFragmentManager(), "添加好友", getString(R.string.add_friend_coin, viewModel.userHomeInfo.get().getFriendCoin()), () -> NearbyUserHomeFragment.emptyAction());
        }
        if (position == 2) {
            try {
                // Position 2 opens a WebViewDialog at the user URL built from userCode, passing an
                // empty second string. Failures are ignored.
                WebViewDialog.forward(getParentFragmentManager(), ShareUrlUtils.getUserUrl(viewModel.userHomeInfo.get().getUserCode()), "");
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @androidx.annotation.Nullable String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @androidx.annotation.Nullable String model, int position) {
        try {
            // Loads each banner model, an image URL, into its page view. A failed load leaves that
            // page blank instead of crashing.
            GlideUtils.loadImage(getContext(), model, itemView);
        } catch (Exception ignored) {

        }
    }

    /**
     * 创建页面并通过参数传入用户信息
     *
     * @param userInfo 用户简单信息
     * @return 用户主页
     */
    public static NearbyUserHomeFragment newInstance(SyUserBean userInfo) {
        Bundle args = new Bundle();
        NearbyUserHomeFragment fragment = new NearbyUserHomeFragment();
        // The bean is stored as Serializable, so it survives fragment re-creation along with the
        // arguments.
        args.putSerializable(ARG_USER_INFO, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared static so that ViewModelProvider's default factory can construct it without an
     * outer fragment instance.
     */
    public static class UserHomeViewModel extends SyBaseViewModel {
        /**
         * 用户信息
         */
        ObservableField<UserHomePageBean> userHomeInfo = new ObservableField<>();

        public ObservableField<UserHomePageBean> getUserHomeInfo() {
            return userHomeInfo;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
