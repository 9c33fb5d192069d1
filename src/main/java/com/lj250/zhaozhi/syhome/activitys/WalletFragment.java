/*
 * Shows the user's wallet figures and routes each wallet button to a record screen, activity or
 * full-screen dialog. Each resume calls refreshListData, whose fetchHomeWallet callback fills the
 * text views, stores the recommending user for the avatar click, puts a single tab into the
 * inherited dataList and calls initTabs to rebuild the title bar. binding, set in initView, is
 * shared by every click handler and every callback. onLiveBonusClick reads back the text that the
 * callback wrote to bonusTotalIncome. Team figures and the tab name depend on the response's team
 * flag.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView;
import com.lj250.bt.http.ApiResponseTag;
import com.lj250.bt.model.NavTabTitleModel;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.WalletFragmentBinding;
import com.lj250.zhaozhi.sybase.fragment.SyBaseFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.RouteUtils;
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog;
import com.lj250.zhaozhi.syhome.models.HomeWalletModel;
import com.lj250.zhaozhi.brivodor.activity.ShareActivity;
import com.lj250.zhaozhi.sywallet.activity.SyTransactionListActivity;
import com.lj250.zhaozhi.sywallet.activity.SyWalletInviteRankActivity;
import com.lj250.zhaozhi.sywallet.activity.SyWalletMyInviteList;
import com.lj250.zhaozhi.sywallet.fragment.LiveBonusDetailFragment2;
import com.lj250.zhaozhi.sywallet.fragment.TeamIncomeFragment;
import com.lj250.zhaozhi.sywallet.fragment.TeamUserFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WalletFragment extends SyBaseFragment implements ApiResponseTag, View.OnClickListener {

    /**
     * Looked up by id in bindViews, and given a new navigator each time initTabs runs.
     */
    public MagicIndicator tabLayout;
    /**
     * Null until initView binds it, so addOnClick and the network callbacks depend on initView
     * having run first.
     */
    private WalletFragmentBinding binding;

    private void loadTeamMembers() {
        // The progress dialog opened here is closed only in onFinish below.
        showDialog2();
        ((ApiRequestRepository) presenter).fetchSomeList(new HttpCallback<List<Object>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialog2();
            }

            @Override
            public void onSuccess(@Nullable List<Object> data, @Nullable String msg, int count) {

            }
        });
    }

    /**
     * Runs after refreshListData has refilled dataList, and builds a fresh CommonNavigator each
     * time, so the title bar always matches the latest response.
     */
    private void initTabs() {
        setTabs(dataList);
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list counts as no tabs, so the indicator shows nothing.
                return dataList == null ? 0 : dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Relies on every element being a NavTabTitleModel, which holds because
                // refreshListData adds only that type.
                final NavTabTitleModel model = (NavTabTitleModel) dataList.get(index);

                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(model.getName());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // setPadding takes pixels, so the 12 here is not scaled by screen density, unlike
                // the 19dp text size.
                titleView.setPadding(12, 0, 12, 0);
                // Normal and selected colors are both white, so the selected tab is not marked by
                // text color.
                titleView.setNormalColor(getResources().getColor(R.color.white));
                titleView.setSelectedColor(getResources().getColor(R.color.white));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getColor(R.color.white));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        showListView();
    }

    private void setTabs(ArrayList<Object> list) {
    }

    private void onInviteRankClick(View v) {
        openInviteRank();
    }

    private void onMyInviteClick(View v) {
        openMyInvites();
    }

    private void onTeamMemberClick(View v) {
        SyFullDialog.newInstance(new TeamUserFragment())
            .show(getChildFragmentManager(), this.getClass().getSimpleName() + "-teamMemberBtn");
    }

    /**
     * The Unit return type lets the method reference be handed to DelayedActionUtils.post, and the
     * body only triggers loadTeamMembers.
     */
    private Unit refreshTeamMembers() {
        loadTeamMembers();
        return null;
    }

    private void onClaimTeamIncomeClick(View v) {
        // The team list reload is not run directly but posted through DelayedActionUtils under the
        // key claimTeamIncome.
        DelayedActionUtils.post("claimTeamIncome", this::refreshTeamMembers);
    }

    private void onIncomeRecordClick(View v) {
        // The bonus buttons pass option 1 to the same two routes that the main-wallet buttons open
        // with option 0. For example, bonusWithdrawBtn gives openRewardRecords(1) and withdrawBtn
        // gives openRewardRecords(0).
        openRewardRecords(1);
    }

    private void onRewardRecordClick(View v) {
        openAccountRecords(1);
    }

    /**
     * Passes the text now in bonusTotalIncome, which is the last rewardAccountTotal shown, or "" when
     * that text is null. Unlike the other dialogs, this one is shown on the parent fragment
     * manager.
     */
    private void onLiveBonusClick(View v) {
        LiveBonusDetailFragment2 fragment =
            LiveBonusDetailFragment2.newInstance(OptionalUtils.ofNullable(binding.bonusTotalIncome.getText()).orElse("").toString());
        // The tag is the fixed string LiveBonusDetailFragment2 rather than the class-name-based
        // tags used by the child dialogs.
        SyFullDialog.newInstance(fragment).safeShow(getParentFragmentManager(), "LiveBonusDetailFragment2");
    }

    private void onAccountRecordClick(View v) {
        openAccountRecords(0);
    }

    private void onAwardRecordClick(View v) {
        openRewardRecords(0);
    }

    private void onTransactionListClick(View v) {
        openTransactionList();
    }

    private void onShareClick(View v) {
        forward2(ShareActivity.class);
    }

    private void showUserDialog(SyUserBean user) {
        RouteUtils.showUserHome(getChildFragmentManager(), user);
    }

    /**
     * Stays null until a response carries a recommending user, and it keeps the previous user if a
     * later response has none.
     */
    private SyUserBean userBean;

    private void onAvatarClick(View v) {
        // With no user loaded yet, an avatar tap does nothing.
        OptionalUtils.ofNullable(userBean)
            .ifPresent(this::showUserDialog);
    }

    private void onTeamIncomeClick(View v) {
        // Opens the same dialog, with the same tag, as onTeamIncomeDetailClick, so teamIncomeBtn
        // and teamDataGroup behave alike.
        SyFullDialog.newInstance(new TeamIncomeFragment())
            .show(getChildFragmentManager(), this.getClass().getSimpleName() + "-TeamIncomeFragment");
    }

    private void onTeamIncomeDetailClick(View v) {
        SyFullDialog.newInstance(new TeamIncomeFragment())
            .show(getChildFragmentManager(), this.getClass().getSimpleName() + "-TeamIncomeFragment");
    }

    /**
     * Uses binding, so initView must already have run. Each button gets a method reference, and
     * none of them goes through the onClick override.
     */
    @Override
    public void addOnClick() {
        super.addOnClick();
        binding.inviteIncomeBtn.setOnClickListener(this::onInviteRankClick);
        binding.inviteUserIncomeBtn.setOnClickListener(this::onMyInviteClick);

        // The main-wallet buttons map as follows: exchangeCoinBtn opens account records and
        // withdrawBtn opens reward records, both with option 0.
        binding.exchangeCoinBtn.setOnClickListener(this::onAccountRecordClick);
        binding.withdrawBtn.setOnClickListener(this::onAwardRecordClick);
        binding.transactionListBtn.setOnClickListener(this::onTransactionListClick);
        binding.inviteBtn.setOnClickListener(this::onShareClick);
        binding.inviterAvatar.setOnClickListener(this::onAvatarClick);
        binding.teamIncomeBtn.setOnClickListener(this::onTeamIncomeClick);
        binding.teamDataGroup.setOnClickListener(this::onTeamIncomeDetailClick);
        binding.teamMemberBtn.setOnClickListener(this::onTeamMemberClick);
        binding.acquireBtn.setOnClickListener(this::onClaimTeamIncomeClick);

        binding.bonusWithdrawBtn.setOnClickListener(this::onIncomeRecordClick);
        binding.bonusExchangeCoinBtn.setOnClickListener(this::onRewardRecordClick);
        // bonusTransactionListBtn opens the live bonus dialog, not the transaction list that
        // transactionListBtn opens.
        binding.bonusTransactionListBtn.setOnClickListener(this::onLiveBonusClick);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        binding = WalletFragmentBinding.bind(view);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Calling refreshListData here refetches the wallet every time the fragment comes back to the
     * foreground, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshListData();
    }

    @Override
    public void refreshListData() {
        // The base class refresh runs first, and then the wallet request is sent.
        super.refreshListData();

        ((ApiRequestRepository) presenter).fetchHomeWallet(new HttpCallback<HomeWalletModel>() {
            @Override
            public void onSuccess(@Nullable HomeWalletModel data, @Nullable String msg, int count) {
                // A null body leaves every view showing its previous values, and it does not
                // rebuild the tabs.
                if (data == null) return;

                setData(new ArrayList<>());
                binding.balanceTv.setText(data.getAccount());
                binding.monthIncome.setText(data.getMonthTotal());
                binding.inviteIncome.setText(data.getInviteTotal());
                binding.inviteNum.setText(data.getInviteNum());
                binding.totalIncome.setText(data.getIncomeTotal());
                binding.monthAward.setText(data.getMonthAward());
                binding.bonusBalanceTv.setText(data.getRewardAccount());
                binding.bonusMonthIncome.setText(data.getMonthAwardAccount());
                binding.bonusTotalIncome.setText(data.getRewardAccountTotal());

                // Without a recommending user, the avatar, name and age/gender views and userBean
                // keep whatever they held before.
                OptionalUtils.ofNullable(data.getMyRecommend())
                    .ifPresent(this::bindUserInfo);

                // Clearing first keeps exactly one tab after repeated resumes, instead of adding
                // one more each time.
                dataList.clear();
                NavTabTitleModel tab = new NavTabTitleModel();
                tab.setNavTabTitleId("wall");

                // Only the exact string "1" counts as a team wallet. For example, "0", "" or null
                // all take the else branch, which hides the team group.
                if ("1".equals(data.getTeam())) {
                    binding.teamIncomeGrp.setVisibility(View.VISIBLE);
                    binding.teamIncomeTv.setText(data.getTeamIncome());
                    binding.teamMemberNumTv.setText(data.getTeamUserNum());
                    tab.setName("队长钱包");
                } else {
                    binding.teamIncomeGrp.setVisibility(View.GONE);
                    tab.setName("钱包");
                }

                dataList.add(tab);
                initTabs();
            }

            // Stores the user so that onAvatarClick can open that user's home, and shows their
            // avatar, name and age/gender.
            private void bindUserInfo(SyUserBean bean) {
                userBean = bean;
                binding.inviterAvatar.setUrls(bean.getAvatarUrl(), bean.getGarlandUrl());
                binding.userNameTv.setText(bean.displayName());
                binding.userAgeGenderTv.setText(bean.joinToAgeGender());
            }

            @Override
            public void onFinish() {
                // Ends the refresh through the base class's finishRefresh, after the onSuccess
                // work if that ran.
                super.onFinish();
                finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_frg_wallet;
    }

    /**
     * Routes through RouteUtils.openExchangeCoin on the host activity. The option is 0 from the
     * main wallet and 1 from the bonus section.
     */
    public void openAccountRecords(int option) {
        RouteUtils.openExchangeCoin(hostActivity, option);
    }

    public void openInviteRank() {
        forward2(SyWalletInviteRankActivity.class);
    }

    public void openMyInvites() {
        forward2(SyWalletMyInviteList.class);
    }

    public void openTransactionList() {
        forward2(SyTransactionListActivity.class);
    }

    /**
     * Routes through RouteUtils.openWithdraw on the host activity, using the same 0/1 option
     * split.
     */
    public void openRewardRecords(int option) {
        RouteUtils.openWithdraw(hostActivity, option);
    }

    @Override
    public int getTitleResId() {
        return R.string.wallet;
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        tabLayout = rootView.findViewById(R.id.tab_layout);
    }

    /**
     * This is the object the code casts from presenter to ApiRequestRepository before each
     * request, which is why those casts succeed.
     */
    @Override
    protected ApiRequestRepository createPresenter() {
        return new ApiRequestRepository(this);
    }
}
