/*
 * Drives the wallet screen. Each resume runs the inherited list refresh, fetches the wallet
 * summary, copies its amounts into the bound text views, shows the recommending user, and rebuilds
 * a one-tab indicator whose title depends on the team flag. The view binding is created in
 * initView, and bindViews looks up the tab strip. Click wiring and the wallet callback both use
 * these views, so they rely on those two calls having run first. Row clicks open record screens
 * through UserNavigator, activities through openActivity, or full-screen SyFullDialog wrappers
 * around team and bonus fragments.
 */
package com.lj250.zhaozhi.syhome.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.lj250.bt.customview.viewpager.ScaleTransitionPagerTitleView;
import com.lj250.bt.http.HttpRefreshListener;
import com.lj250.bt.model.NavTabTitleModel;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.databinding.SyFrgWalletBinding;
import com.lj250.zhaozhi.sybase.fragment.ListRefreshFragment;
import com.lj250.zhaozhi.sybase.http.HttpCallback;
import com.lj250.zhaozhi.sybase.manager.ApiRequestRepository;
import com.lj250.zhaozhi.sybase.model.SyUserBean;
import com.lj250.zhaozhi.sybase.utils.NullableUtils;
import com.lj250.zhaozhi.sybase.utils.TaskUtils;
import com.lj250.zhaozhi.sybase.utils.UserNavigator;
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog;
import com.lj250.zhaozhi.syhome.models.HomeWalletModel;
import com.lj250.zhaozhi.brivodor.activity.ShareActivity;
import com.lj250.zhaozhi.sywallet.activity.SyTransactionListActivity;
import com.lj250.zhaozhi.sywallet.activity.SyWalletInviteRankActivity;
import com.lj250.zhaozhi.sywallet.activity.SyWalletMyInviteList;
import com.lj250.zhaozhi.sywallet.fragment.LiveBonusDetailFragment2;
import com.lj250.zhaozhi.sywallet.fragment.TeamIncomeFragment;
import com.lj250.zhaozhi.sywallet.fragment.TeamMemberFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeWalletFragment extends ListRefreshFragment implements HttpRefreshListener, View.OnClickListener {

    /**
     * Created in initView from the inflated layout and null before that; every click handler and
     * the wallet callback read views through it.
     */
    private SyFrgWalletBinding binding;
    /**
     * Found in bindViews by R.id.tab_layout rather than through the binding; setupTabs gives it a
     * new navigator after each successful wallet load.
     */
    public MagicIndicator magicIndicator;
    /**
     * Recommending user from the latest wallet response, stored by showUser; while it is null,
     * tapping the user view does nothing.
     */
    private SyUserBean userBean;

    @Override
    protected ApiRequestRepository createPresenter() {
        return new ApiRequestRepository(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.wallet;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        binding = SyFrgWalletBinding.bind(view);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Pairs showLoading with hideLoading in the request's onFinish callback, so the indicator is
     * cleared from the finish path rather than from onSuccess.
     */
    private void requestWalletInfo() {
        showLoading();
        ((ApiRequestRepository) dataManager).requestList(new HttpCallback<List<?>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(@Nullable List<?> data, @Nullable String message, int code) {
            }
        });
    }

    /**
     * Builds a fresh navigator from tabItems on every call, so after refreshListData refills the
     * list the strip shows exactly those entries.
     */
    private void setupTabs() {
        setTabItems(tabItems);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero tabs instead of a NullPointerException.
                return tabItems == null ? 0 : tabItems.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                lineIndicator.setColors(context.getColor(R.color.white));
                return lineIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // tabItems holds Object, so each entry is cast; refreshListData only ever adds
                // NavTabTitleModel instances.
                NavTabTitleModel titleModel = (NavTabTitleModel) tabItems.get(i);
                ScaleTransitionPagerTitleView indicatorView = new ScaleTransitionPagerTitleView(context);
                indicatorView.setText(titleModel.getName());
                indicatorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                indicatorView.setTypeface(Typeface.DEFAULT_BOLD);
                // Padding is in raw pixels, while the text size above is in dip.
                indicatorView.setPadding(12, 0, 12, 0);
                // Both states use white, so the title colour does not change when the tab is
                // selected.
                indicatorView.setNormalColor(getResources().getColor(R.color.white));
                indicatorView.setSelectedColor(getResources().getColor(R.color.white));
                return indicatorView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        bindIndicator();
    }

    private void setTabItems(ArrayList<Object> tabItems) {
    }

    private void onInviteRankClick(View v) {
        openInviteRank();
    }

    private void onMyInviteClick(View view) {
        openMyInviteList();
    }

    private void onTeamMemberClick(View view) {
        // The tag is the class simple name plus a suffix, for example
        // "HomeWalletFragment-teamMemberBtn", and the dialog is shown in this fragment's child
        // manager.
        SyFullDialog.newInstance(new TeamMemberFragment()).show(getChildFragmentManager(), getClass().getSimpleName() + "-teamMemberBtn");
    }

    /**
     * Typed to return kotlin Unit so it can be the body of the lambda handed to TaskUtils.runTask;
     * when invoked it reloads the wallet.
     */
    private Unit reloadAfterClaim() {
        refreshListData();
        return null;
    }

    private void onClaimIncomeClick(View view) {
        // The task is keyed "claimTeamIncome", and the wallet is reloaded through reloadAfterClaim
        // once the task calls back.
        TaskUtils.runTask("claimTeamIncome", () -> reloadAfterClaim());
    }

    /**
     * The integer picks the starting page of the record screen: the reward row opens index 1 and
     * the history row opens index 0.
     */
    private void onRewardClick(View view) {
        openRewardRecord(1);
    }

    /**
     * The account row opens the account screen at index 1, and the detail row opens it at index 0.
     */
    private void onAccountClick(View view) {
        openAccountRecord(1);
    }

    private void onLiveBonusClick(View view) {
        // Passes the current text of the reward total, or "" when getText returns null, to the
        // detail fragment. Unlike the other dialogs, it is shown with safeShow on the parent
        // fragment manager.
        SyFullDialog.newInstance(LiveBonusDetailFragment2.newInstance(NullableUtils.toOptional(binding.rewardAccountTotalText.getText()).orElse("").toString()))
                .safeShow(getParentFragmentManager(), "LiveBonusDetailFragment2");
    }

    private void onDetailClick(View view) {
        openAccountRecord(0);
    }

    private void onHistoryClick(View view) {
        openRewardRecord(0);
    }

    private void onTransactionListClick(View view) {
        openTransactionList();
    }

    private void onShareClick(View view) {
        openActivity(ShareActivity.class);
    }

    private void showUserDialog(SyUserBean userModel) {
        UserNavigator.showUserSheet(getChildFragmentManager(), userModel);
    }

    private void onUserInfoClick(View view) {
        // Opens the user sheet only after showUser has stored a user.
        NullableUtils.toOptional(userBean).ifPresent(this::showUserDialog);
    }

    private void onTeamIncomeClick(View view) {
        SyFullDialog.newInstance(new TeamIncomeFragment())
                .show(getChildFragmentManager(), getClass().getSimpleName() + "-TeamIncomeFragment");
    }

    /**
     * Uses the same dialog and tag as onTeamIncomeClick, so both rows open identical content.
     */
    private void onTeamIncomeDetailClick(View view) {
        SyFullDialog.newInstance(new TeamIncomeFragment())
                .show(getChildFragmentManager(), getClass().getSimpleName() + "-TeamIncomeFragment");
    }

    /**
     * Calls the inherited registration first, then wires each layout row to its own handler
     * through a method reference.
     */
    @Override
    public void addOnClick() {
        super.addOnClick();
        binding.inviteRankLayout.setOnClickListener(this::onInviteRankClick);
        binding.myInviteLayout.setOnClickListener(this::onMyInviteClick);
        binding.detailLayout.setOnClickListener(this::onDetailClick);
        binding.historyLayout.setOnClickListener(this::onHistoryClick);
        binding.transactionListLayout.setOnClickListener(this::onTransactionListClick);
        binding.shareLayout.setOnClickListener(this::onShareClick);
        binding.userInfoView.setOnClickListener(this::onUserInfoClick);
        binding.teamIncomeLayout.setOnClickListener(this::onTeamIncomeClick);
        binding.teamIncomeDetailLayout.setOnClickListener(this::onTeamIncomeDetailClick);

        binding.teamMemberLayout.setOnClickListener(this::onTeamMemberClick);
        binding.claimIncomeLayout.setOnClickListener(this::onClaimIncomeClick);
        binding.rewardLayout.setOnClickListener(this::onRewardClick);
        binding.accountLayout.setOnClickListener(this::onAccountClick);
        binding.liveBonusLayout.setOnClickListener(this::onLiveBonusClick);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from any screen opened here reloads the
        // balances.
        refreshListData();
    }

    /**
     * Runs the inherited refresh first, then fetches the wallet; finishRefresh sits in onFinish,
     * so the refresh state ends on the finish path whatever onSuccess does.
     */
    @Override
    public void refreshListData() {
        super.refreshListData();

        ((ApiRequestRepository) dataManager).requestWallet(new HttpCallback<HomeWalletModel>() {
            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }

            @Override
            public void onSuccess(@Nullable HomeWalletModel apiModel, @Nullable String message, int code) {
                // A null model leaves the previously shown values in place.
                if (apiModel == null) return;
                // The inherited list is emptied; this screen's content comes from the header
                // fields set below.
                replaceListData(new ArrayList<>());
                binding.accountText.setText(apiModel.getAccount());
                binding.monthTotalText.setText(apiModel.getMonthTotal());
                binding.inviteTotalText.setText(apiModel.getInviteTotal());
                binding.inviteNumText.setText(apiModel.getInviteNum());
                binding.incomeTotalText.setText(apiModel.getIncomeTotal());
                binding.monthAwardText.setText(apiModel.getMonthAward());
                binding.rewardAccountText.setText(apiModel.getRewardAccount());
                binding.monthAwardAccountText.setText(apiModel.getMonthAwardAccount());
                binding.rewardAccountTotalText.setText(apiModel.getRewardAccountTotal());
                // The user block is updated only when the response carries a recommending user,
                // otherwise the old one stays.
                NullableUtils.toOptional(apiModel.getMyRecommend()).ifPresent(HomeWalletFragment.this::showUser);
                // Clearing before adding keeps exactly one tab across repeated refreshes instead
                // of one more tab per reload.
                tabItems.clear();
                NavTabTitleModel rewardTab = new NavTabTitleModel();
                rewardTab.setNavTabTitleId("wall");
                // The team flag is compared as the string "1", so a null flag takes the else
                // branch without throwing. With "1", the team block is shown and filled and the
                // team label is used; with "0" or null, the block is hidden and the plain label is
                // used.
                if ("1".equals(apiModel.getTeam())) {
                    binding.teamLayout.setVisibility(View.VISIBLE);
                    binding.teamIncomeText.setText(apiModel.getTeamIncome());
                    binding.teamUserNumText.setText(apiModel.getTeamUserNum());
                    rewardTab.setName("队长钱包");
                } else {
                    binding.teamLayout.setVisibility(View.GONE);
                    rewardTab.setName("钱包");
                }
                tabItems.add(rewardTab);
                setupTabs();
            }
        });
    }

    /**
     * Stores the user for onUserInfoClick, then fills the avatar from its avatar and garland URLs,
     * the display name and the joined age-gender text.
     */
    private void showUser(SyUserBean userModel) {
        userBean = userModel;
        binding.userInfoView.setAvatar(userModel.getAvatarUrl(), userModel.getGarlandUrl());
        binding.nameText.setText(userModel.displayName());
        binding.ageGenderText.setText(userModel.joinToAgeGender());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_frg_wallet;
    }

    /**
     * Delegates to UserNavigator with this fragment's context, and currentItem selects the
     * starting page.
     */
    public void openAccountRecord(int currentItem) {
        UserNavigator.openAccount(context, currentItem);
    }

    public void openInviteRank() {
        openActivity(SyWalletInviteRankActivity.class);
    }

    public void openMyInviteList() {
        openActivity(SyWalletMyInviteList.class);
    }

    public void openTransactionList() {
        openActivity(SyTransactionListActivity.class);
    }

    /**
     * Same pattern as openAccountRecord, but for the reward screen.
     */
    public void openRewardRecord(int currentItem) {
        UserNavigator.openReward(context, currentItem);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Calls the inherited binding first, then caches the indicator that setupTabs needs.
        magicIndicator = view.findViewById(R.id.tab_layout);
    }
}
