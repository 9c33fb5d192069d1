/*
 * Connects the profile editing layout to an EditProfileViewModel and fills five text views from
 * the view model's user info LiveData. The constructor maps the view tree into a 22-slot array,
 * passes the slots to the superclass and requests a first full rebind. Later, replacing the view
 * model or a change in the observed LiveData sets a dirty bit and schedules a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the observer, reads
 * the current user and writes name, age, city, work and marriage income into their views.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lj250.zhaozhi.R;

public class ProfileEditBinding extends EditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view that is found only by ID to slots 6 through 21. Slots 0 to 5 hold the root
     * and the five views that take bound text, which is why mapBindings is given a size of 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_grp, 6);
        sViewsWithIds.put(R.id.editAvatarBtn, 7);
        sViewsWithIds.put(R.id.avatar_iv, 8);
        sViewsWithIds.put(R.id.userSig, 9);
        sViewsWithIds.put(R.id.genderTv, 10);
        sViewsWithIds.put(R.id.tallTv, 11);
        sViewsWithIds.put(R.id.degreeTv, 12);
        sViewsWithIds.put(R.id.monthlyIncomeTv, 13);
        sViewsWithIds.put(R.id.marriageStatus, 14);
        sViewsWithIds.put(R.id.locationTv, 15);
        sViewsWithIds.put(R.id.theirLocationEt, 16);
        sViewsWithIds.put(R.id.theirAgeTv, 17);
        sViewsWithIds.put(R.id.theirTallTv, 18);
        sViewsWithIds.put(R.id.theirMinMonthlyIncomeTv, 19);
        sViewsWithIds.put(R.id.bottom, 20);
        sViewsWithIds.put(R.id.saveBtn, 21);

    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit set of pending work, guarded by synchronizing on this. 0x1 means the user info value
     * changed, 0x2 means the view model was replaced and 0x4 means a full rebind. It starts as -1,
     * and invalidateAll in the constructor sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; only slot 0 is used, for
        // the user info LiveData. bindings[6] becomes a nested TitleLayoutBinding only when that
        // view exists; otherwise it is null.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[21]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (bindings[6] != null) ? TitleLayoutBinding.bind((android.view.View) bindings[6]) : null
                , (android.widget.EditText) bindings[9]
        );
        // Each indexed view has its tag cleared once mapping is done, and setRootTag then ties the
        // root view to this binding.
        this.ageTv.setTag(null);
        this.hometownEt.setTag(null);
        this.workEt.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEt.setTag(null);
        this.marriageIncomeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This includes the full-rebind bit left by the
            // constructor until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.lj250.zhaozhi.brivodor.activity.EditProfileViewModel) variable);
        }
        else {
            // Any variable ID other than 1 is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lj250.zhaozhi.brivodor.activity.EditProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits set by earlier changes that have not yet been executed.
            // notifyPropertyChanged(1) informs listeners of variable 1, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.lj250.zhaozhi.sybase.model.SyUserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.lj250.zhaozhi.sybase.model.SyUserBean> UserInfo, int fieldId) {
        // 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the change needs a rebind; any other field ID is
            // ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change arriving during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lj250.zhaozhi.sybase.model.SyUserBean> userInfoViewModelUserInfo = null;
        java.lang.String userInfoName = null;
        java.lang.String userInfoWork = null;
        com.lj250.zhaozhi.sybase.model.SyUserBean userInfoGetValue = null;
        com.lj250.zhaozhi.brivodor.activity.EditProfileViewModel viewModel = this.viewModel;
        java.lang.String userInfoMarriageIncome = null;
        java.lang.String userInfoCity = null;
        java.lang.String userInfoAge = null;

        // All three flags fall inside 0x7, so any one causes a full re-read. For example,
        // setViewModel alone gives 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInfo
                    userInfoViewModelUserInfo = viewModel.getUserInfo();
                }
                // Re-registering slot 0 on every pass moves the observer to the current view
                // model's LiveData; with a null view model, the LiveData here is null.
                updateLiveDataRegistration(0, userInfoViewModelUserInfo);


                if (userInfoViewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    userInfoGetValue = userInfoViewModelUserInfo.getValue();
                }


                if (userInfoGetValue != null) {
                    // read viewModel.userInfo.getValue().name
                    userInfoName = userInfoGetValue.getName();
                    // read viewModel.userInfo.getValue().age
                    userInfoAge = userInfoGetValue.getAge();
                    // read viewModel.userInfo.getValue().city
                    userInfoCity = userInfoGetValue.getCity();
                    // read viewModel.userInfo.getValue().marriageIncome
                    userInfoMarriageIncome = userInfoGetValue.getMarriageIncome();
                    // read viewModel.userInfo.getValue().work
                    userInfoWork = userInfoGetValue.getWork();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model, its LiveData or its value is null, all five strings stay null,
            // and these views receive null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageTv, userInfoAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hometownEt, userInfoCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workEt, userInfoWork);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, userInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marriageIncomeTv, userInfoMarriageIncome);
        }
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
