/*
 * Binds a user's profile page to a view model through AndroidX data binding. The constructor maps
 * the layout's 25 views into an array, passes most of them to the superclass, keeps the rest as
 * private text fields and marks everything dirty. Setting the view model, or a change to its
 * observed userInfo field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes the flags, registers on the current userInfo field, formats the bean's values into strings
 * and visibilities, and writes them to the views. Every read and write of mDirtyFlags is inside a
 * block synchronized on this binding.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;
import com.lj250.zhaozhi.sybase.view.StatusBarView;

public class UserHomePageBinding2 extends NearbyUserHomeBinding2 {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 18 to 24 are views found by id through this map; the slots below 18 are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeGrp, 18);
        sViewsWithIds.put(R.id.backBtn, 19);
        sViewsWithIds.put(R.id.moreBtn, 20);
        sViewsWithIds.put(R.id.contentGrp, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.userLevelIv, 23);
        sViewsWithIds.put(R.id.content, 24);
    }

    // bit 0: viewModel.userInfo, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1;
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView marriageAgeTv, marriageCityTv, marriageHeightTv, marriageEducationTv, marriageIncomeTv;
    @androidx.annotation.NonNull
    private final TextView cityTv, tallTv, degreeTv, incomeTv;

    public UserHomePageBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once into a 25-slot array, and the private constructor
        // then reads each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private UserHomePageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot: userInfo, registered as local
        // field 0 in executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[5], (ImageView) bindings[19], (BGABanner) bindings[22], (RelativeLayout) bindings[15], (Button) bindings[17], (LinearLayout) bindings[24], (ScrollView) bindings[21], (TextView) bindings[3], (ImageView) bindings[20], (StatusBarView) bindings[18], (TextView) bindings[2], (ImageView) bindings[23], (TextView) bindings[1], (TextView) bindings[4], (Button) bindings[16]);
        // The tags used to locate these views are cleared once the views are mapped.
        ageTv.setTag(null);
        moreLayout.setTag(null);
        button4.setTag(null);
        loverIdTv.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        marriageAgeTv = (TextView) bindings[10];
        marriageAgeTv.setTag(null);
        marriageCityTv = (TextView) bindings[11];
        marriageCityTv.setTag(null);
        marriageHeightTv = (TextView) bindings[12];
        marriageHeightTv.setTag(null);
        marriageEducationTv = (TextView) bindings[13];
        marriageEducationTv.setTag(null);
        marriageIncomeTv = (TextView) bindings[14];
        marriageIncomeTv.setTag(null);
        cityTv = (TextView) bindings[6];
        cityTv.setTag(null);
        tallTv = (TextView) bindings[7];
        tallTv.setTag(null);
        degreeTv = (TextView) bindings[8];
        degreeTv.setTag(null);
        incomeTv = (TextView) bindings[9];
        incomeTv.setTag(null);
        userIdTv.setTag(null);
        nameTv.setTag(null);
        slogan.setTag(null);
        subscribeBtn.setTag(null);
        // setRootTag stores this binding on the root, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 alone stands for a full rebind, since any of the
            // low three bits makes executeBindings refresh every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userInfo ObservableField registered in executeBindings; any other
        // id reports no change.
        if (localFieldId == 0) {
            return onChangeUserField((ObservableField<UserHomePageBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserField(ObservableField<UserHomePageBean> UserField, int fieldId) {
        // Only fieldId 0 counts, which is the id a whole-value change reports, as
        // ObservableField.set does. It sets bit 0 and returns true so the base class schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false so the caller knows it was
        // not taken. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((UserHomeFragment.UserHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable UserHomeFragment.UserHomeViewModel ViewModel) {
        // The views change only later, when executeBindings runs after the rebind request below.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a change flagged during this pass sets
        // fresh bits for the next bind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserHomeFragment.UserHomeViewModel viewModel = this.viewModel;
        // Any of bits 0 to 2 leads to the same full recompute, with no per-view diffing. For
        // example, flags 0x2 after setViewModel give userInfoDirty 0x2, so every text and
        // visibility is rebuilt.
        long userInfoDirty = dirtyFlags & 0x7L;
        String ageText;
        String incomeText;
        String tallText;
        String userIdText;
        String genderAgeText;
        String name;
        String sloganText;
        String cityText;
        String degreeText;
        String marriageAgeText;
        String marriageCityText;
        String marriageHeightText;
        String marriageEducationText;
        String marriageIncomeText;
        int bottomVisibility;
        int chatVisibility;
        int subscribeVisibility;
        if (userInfoDirty != 0) {
            ObservableField<UserHomePageBean> userInfo;
            if (viewModel != null) {
                userInfo = viewModel.getUserInfo();
            } else {
                userInfo = null;
            }
            // Moves the listener to the current userInfo field, dropping any listener on a
            // previous view model's field; with a null field, the slot is left unregistered.
            updateRegistration(0, userInfo);
            UserHomePageBean bean;
            if (userInfo != null) {
                bean = userInfo.get();
            } else {
                bean = null;
            }
            String age;
            String tall;
            boolean hideBottom;
            String genderName;
            String displayId;
            String liveUid;
            String city;
            String marriageAge;
            String marriageIncome;
            String marriageCity;
            String marriageEducation;
            String degree;
            int showChat;
            String incomeMM;
            String marriageHeight;
            if (bean != null) {
                name = bean.getName();
                age = bean.getAge();
                tall = bean.getTall();
                hideBottom = bean.getHideBottom();
                genderName = bean.genderName();
                displayId = bean.displayId();
                liveUid = bean.getLiveUid();
                city = bean.getCity();
                marriageAge = bean.getMarriageAge();
                marriageIncome = bean.getMarriageIncome();
                marriageCity = bean.getMarriageCity();
                sloganText = bean.getSlogan();
                marriageEducation = bean.getMarriageEducation();
                degree = bean.getDegree();
                showChat = bean.getShowChat();
                incomeMM = bean.getIncomeMM();
                marriageHeight = bean.getMarriageHeight();
            } else {
                // Without a bean, hideBottom false keeps the bottom area visible, showChat 0 hides
                // the chat button, and the null liveUid hides the subscribe button.
                hideBottom = false;
                marriageHeight = null;
                name = null;
                age = null;
                tall = null;
                genderName = null;
                displayId = null;
                liveUid = null;
                city = null;
                marriageAge = null;
                marriageIncome = null;
                marriageCity = null;
                sloganText = null;
                marriageEducation = null;
                degree = null;
                showChat = 0;
                incomeMM = null;
            }
            if (userInfoDirty != 0) {
                dirtyFlags |= hideBottom ? 0x10L : 0x8L;
            }
            // Each label is formatted from a string resource with the raw value as its argument,
            // using the resources of the view that will show it.
            ageText = ageTv.getResources().getString(R.string.age, age);
            tallText = tallTv.getResources().getString(R.string.tall, tall);
            bottomVisibility = hideBottom ? View.GONE : View.VISIBLE;
            genderAgeText = loverIdTv.getResources().getString(R.string.sy_divider_1, genderName, age);
            userIdText = userIdTv.getResources().getString(R.string.sy_user_id, displayId);
            boolean liveUidMissing = liveUid == null;
            cityText = cityTv.getResources().getString(R.string.city, city);
            marriageAgeText = marriageAgeTv.getResources().getString(R.string.age, marriageAge);
            marriageIncomeText = marriageIncomeTv.getResources().getString(R.string.income_MM, marriageIncome);
            marriageCityText = marriageCityTv.getResources().getString(R.string.city, marriageCity);
            marriageEducationText = marriageEducationTv.getResources().getString(R.string.degree, marriageEducation);
            degreeText = degreeTv.getResources().getString(R.string.degree, degree);
            // Only a showChat of exactly 1 shows the chat button; 0, 2 or any other value hides
            // it.
            boolean chatShown = showChat == 1;
            incomeText = incomeTv.getResources().getString(R.string.income_MM, incomeMM);
            marriageHeightText = marriageHeightTv.getResources().getString(R.string.tall, marriageHeight);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= liveUidMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= chatShown ? 0x40L : 0x20L;
            }
            chatVisibility = chatShown ? View.VISIBLE : View.GONE;
            // The subscribe button depends only on liveUid being non-null, not on its content.
            subscribeVisibility = liveUidMissing ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written out, because the view updates below are gated by
            // the same low three bits that chose this branch.
            incomeText = null;
            genderAgeText = null;
            marriageAgeText = null;
            marriageCityText = null;
            marriageHeightText = null;
            marriageEducationText = null;
            cityText = null;
            marriageIncomeText = null;
            tallText = null;
            degreeText = null;
            userIdText = null;
            ageText = null;
            name = null;
            sloganText = null;
            chatVisibility = 0;
            bottomVisibility = 0;
            subscribeVisibility = 0;
        }
        // All seventeen views are written together whenever anything was dirty;
        // TextViewBindingAdapter.setText skips the write when the new text matches the current
        // text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(ageTv, ageText);
            this.moreLayout.setVisibility(bottomVisibility);
            this.button4.setVisibility(chatVisibility);
            TextViewBindingAdapter.setText(loverIdTv, genderAgeText);
            TextViewBindingAdapter.setText(marriageAgeTv, marriageAgeText);
            TextViewBindingAdapter.setText(marriageCityTv, marriageCityText);
            TextViewBindingAdapter.setText(marriageHeightTv, marriageHeightText);
            TextViewBindingAdapter.setText(marriageEducationTv, marriageEducationText);
            TextViewBindingAdapter.setText(marriageIncomeTv, marriageIncomeText);
            TextViewBindingAdapter.setText(cityTv, cityText);
            TextViewBindingAdapter.setText(tallTv, tallText);
            TextViewBindingAdapter.setText(degreeTv, degreeText);
            TextViewBindingAdapter.setText(incomeTv, incomeText);
            TextViewBindingAdapter.setText(userIdTv, userIdText);
            TextViewBindingAdapter.setText(nameTv, name);
            TextViewBindingAdapter.setText(slogan, sloganText);
            this.subscribeBtn.setVisibility(subscribeVisibility);
        }
    }
}
