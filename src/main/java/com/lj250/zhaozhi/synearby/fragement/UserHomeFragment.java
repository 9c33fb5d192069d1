/*
 * Shows a user's home page from a SyUserBean passed in the arguments. initView binds the layout,
 * the view models and a works list, then loadData fetches the full home-page bean and feeds the
 * data-bound view model, the photo banner and the level image. The bean in viewModel.userInfo is
 * the state the click handlers and menu actions read, so actions taken before the fetch succeeds
 * meet null and are caught. The buttons open a chat, enter the user's live room when the viewer is
 * neither hosting nor on mic, or show a menu for blocking, adding a friend through a confirm
 * dialog, or reporting.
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
import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;
import com.lj250.zhaozhi.sybase.utils.ChatWithUtils;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.WebUrls;
import com.lj250.zhaozhi.syhome.models.request.ReQueryUser;
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog;
import com.lj250.zhaozhi.sylive.presenter.LiveRoomEnterPresenter;
import com.lj250.zhaozhi.sylive.state.LiveState;
import com.lj250.zhaozhi.syshortvideo.ui.UserWorksComposeHost;
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public class UserHomeFragment extends SyBaseFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    /**
     * Package-private so the friend and blacklist listeners in this package can reach the loaded
     * user.
     */
    UserHomeViewModel viewModel;

    public static final String ARG_USER_BASE_INFO = "userBaseInfo";

    private NearbyUserHomeBinding binding;

    /**
     * Holds the fetched home-page bean in an ObservableField that the layout binds to through
     * setUser.
     */
    public static class UserHomeViewModel extends SessionViewModel{
        ObservableField <UserHomePageBean> userInfo = new ObservableField<>();

        public ObservableField<UserHomePageBean> getUserInfo() {
            return userInfo;
        }
    }

    /**
     * Tells whether the viewer is hosting or on mic; it is read before entering another room.
     */
    private LiveState liveState;

    @Override
    public void addOnClick() {
        super.addOnClick();
        // The follow button opens a chat, the origin button enters the live room, and the gender
        // image opens the actions menu.
        binding.followButton.setOnClickListener(this::onAvatarClick);
        binding.originBtn.setOnClickListener(this::onApplyMicClick);
        binding.genderImage.setOnClickListener(this::onMoreClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_actvity_nearby_user_home_1;
    }

    @Override
    public void initView(@Nullable View viewRoot) {
        super.initView(viewRoot);
        binding = NearbyUserHomeBinding.bind(viewRoot);
        // 初始化 ViewModel
        viewModel = new ViewModelProvider(this).get(UserHomeViewModel.class);
        // Scoped to the activity rather than this fragment, so it is shared with the activity's
        // other fragments and reflects the live session across screens.
        liveState = new ViewModelProvider(requireActivity()).get(LiveState.class);
        // 将 ViewModel 绑定到布局
        binding.setUser(viewModel);
        // Uses the view lifecycle, so binding updates stop when the view is destroyed while the
        // fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Arguments must come from newInstance; without them getArguments() returns null and this
        // line throws.
        SyUserBean syUserBean = (SyUserBean) getArguments().getSerializable(ARG_USER_BASE_INFO);
        String userId = syUserBean != null?syUserBean.getUid():"";
        // The works list is attached only when a uid is known.
        if(!TextUtils.isEmpty(userId)){
            UserWorksComposeHost.bindContent(binding.composeView, userId);
        }
    }

    private void onAvatarClick(View view) {
        SyUserBean user = viewModel.userInfo.get();
        String userId = OptionalUtils.ofNullable(user).map(SyUserBean::getUid).orElse("");
        ChatWithUtils.chatWith(getParentFragmentManager(), presenter,
                user, -1);
    }

    private void onApplyMicClick(View view) {
        LiveState liveState = this.liveState;
        // Entering another room is refused while the viewer is hosting or already on mic, checked
        // in that order.
        if(liveState.isAnchor){
            ToastUtils.showShortMessage(hostActivity, "你还在开播");
            return;
        }
        // Objects.equals copes with a LiveData value that is still null and treats it as off mic.
        if(Objects.equals(liveState.onMic.getValue(), Boolean.TRUE)){
            ToastUtils.showShortMessage(hostActivity, "你还在麦上");
            return;
        }
        try {
            LiveRoomEnterPresenter liveRoomEnterPresenter = new LiveRoomEnterPresenter(getContext());
            // Uses the live uid from the loaded bean; if the bean has not loaded yet, the
            // exception is caught and only printed. The completion callback does nothing.
            liveRoomEnterPresenter.enterRoomWithDialog(viewModel.userInfo.get().getLiveUid(), ()->emptyResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMoreClick(View view) {
        // The menu is opened through onLoadFinished, which also runs its base implementation
        // first.
        onLoadFinished();
    }

    @Override
    public void loadData() {
        super.loadData();
        SyUserBean syUserBean = (SyUserBean) getArguments().getSerializable(ARG_USER_BASE_INFO);
        if(syUserBean == null){
            return;
        }
        // On the viewer's own page the menu anchor and the header are hidden; otherwise only the
        // menu anchor is made visible.
        if(syUserBean.isMe()){
            binding.genderImage.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            binding.genderImage.setVisibility(View.VISIBLE);
        }
        ((ApiRequestRepository)presenter).fetchUserHomePage(new ReQueryUser(syUserBean.getUid()),
                new HttpCallback<UserHomePageBean>() {
            @Override
            public void onSuccess(@androidx.annotation.Nullable UserHomePageBean data, @androidx.annotation.Nullable String msg, int code) {
                // A null payload leaves the page as it was.
                if(data == null){
                    return;
                }
                // An empty slogan gets a placeholder before binding, so the layout does not show a
                // blank slogan.
                if(OptionalUtils.isEmpty(data.getSlogan())){
                    data.setSlogan("这个人很懒，什么都没有写~");
                }
                // Setting the field updates the data-bound layout, and it must come before the
                // banner fallback, which reads the avatar back from this field.
                viewModel.getUserInfo().set(data);
                binding.banner.setAdapter(UserHomeFragment.this);
                binding.banner.setDelegate(UserHomeFragment.this);
                // A null photo list becomes a new empty list so the fallback below can add to it.
                List<String> photo = OptionalUtils.ofNullable(data.getPhoto()).orElse(new ArrayList<>());
                try {
                    // Without photos the banner shows the avatar alone; if that step fails, the
                    // error is ignored and the banner gets whatever the list holds.
                    if(photo.isEmpty()){
                        photo.add(viewModel.userInfo.get().getAvatarUrl());
                    }
                } catch (Exception e) {
                }
                // The same list serves as both the image models and the tips.
                binding.banner.setData(photo, photo);
                try {
                    GlideUtils.loadImage(UserHomeFragment.this.getContext(), data.getLevelUrl(), binding.backImage);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        // Read once, so the menu actions work on the bean that was shown when the menu opened.
        UserHomePageBean userHomePageBean = viewModel.userInfo.get();
        if(userHomePageBean == null){
            try {
                ToastUtils.showShortMessage(getContext(), "用户数据为空");
            } catch (Exception e) {
            }
            return;
        }
        try {
            // Menu indices 0, 1 and 2 map to block, add friend and report in onMenuItemSelected.
            new XPopup.Builder(getContext())
                    .atView(binding.genderImage)
                    .asAttachList(new String[]{"拉黑", "加好友", "举报"}, null,
                            (position,text)-> onMenuItemSelected(userHomePageBean, position, text)
                    )
                    .show();
        } catch (Exception e) {
        }
    }

    private void onMenuItemSelected(UserHomePageBean bean, int position, String text) {
        // Sends the request with BlacklistCallback, which only toasts the server message.
        if(position == 0){
            //拉黑
            try {
                ((ApiRequestRepository)presenter).queryUserInfo(new ReQueryUser(bean.getUid()), new BlacklistCallback(this));
            } catch (Exception e) {

            }
        }
        if(position == 1){
            // The dialog text is a string resource filled with the user's friend-coin amount, and
            // confirming runs AddFriendConfirmListener.
            LiveAlertDialog.show(getParentFragmentManager(), "添加好友",
                    getString(R.string.add_friend_coin, viewModel.userInfo.get().getFriendCoin()),
                    new AddFriendConfirmListener(this));
        }

        if(position == 2){
            // 举报
            try {
                // Opens the complaint URL built from the user's code in a web dialog; failures,
                // such as a bean that has not loaded, are swallowed.
                WebViewDialog.forward(getParentFragmentManager(),
                        WebUrls.buildComplaintUrlWithId(viewModel.userInfo.get().getUserCode())
                        , "");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Serves as the Kotlin Unit-returning callback for enterRoomWithDialog; returning null from
     * Java is accepted here and does nothing.
     */
    private static Unit emptyResult() {
        return null;
    }

    /**
     * The way to build this fragment, since initView and loadData read the user from these
     * arguments.
     */
    public static UserHomeFragment newInstance(SyUserBean user) {
        Bundle args = new Bundle();
        UserHomeFragment fragment = new UserHomeFragment();
        args.putSerializable(ARG_USER_BASE_INFO, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @androidx.annotation.Nullable String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @androidx.annotation.Nullable String model, int position) {
        try {
            // Each banner model is an image URL loaded into its item view, and load errors are
            // swallowed.
            GlideUtils.loadImage(getContext(), model, itemView);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isMoreEnabled() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.sy_title_user_home;
    }

    @Override
    public void bindViews(@NotNull View view) {
        super.bindViews(view);
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
