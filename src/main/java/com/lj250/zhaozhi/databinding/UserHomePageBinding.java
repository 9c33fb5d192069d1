/*
 * Binds a user profile layout to a UserHomeViewModel. mapBindings finds all views in one pass, and
 * a set of dirty-flag bits decides when executeBindings re-reads the model. setUser, invalidateAll
 * and changes to the model's userInfo ObservableField each set a bit and ask for a rebind.
 * executeBindings then takes and clears the bits, registers on the current userInfo field and
 * reads the UserHomePageBean once. It formats string resources from the bean and writes text and
 * visibility to the views. mDirtyFlags is shared between these callers and is only read or written
 * inside synchronized(this) blocks.
 */
package com.lj250.zhaozhi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.sybase.model.UserHomePageBean;
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment;

public class UserHomePageBinding extends NearbyUserHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Views without a binding expression are found by id and stored at fixed slots 18 to 25 of
        // the bindings array; mapBindings fills slots 0 to 17 from the views' binding tags. Slot
        // numbers must match the indexes read in the private constructor; for example, R.id.banner
        // at 22 reaches the parent as the BGABanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.safeGrp, 18);
        sViewsWithIds.put(R.id.backBtn, 19);
        sViewsWithIds.put(R.id.moreBtnUserHome, 20);
        sViewsWithIds.put(R.id.contentGrp, 21);
        sViewsWithIds.put(R.id.banner, 22);
        sViewsWithIds.put(R.id.userLevelIv, 23);
        sViewsWithIds.put(R.id.worksCompose, 24);
        sViewsWithIds.put(R.id.content, 25);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Except rootLayout, these text views are written only by executeBindings; they come from
     * slots 10 to 14 (the marriage texts) and 6 to 9 (cityTv, tallTv, degreeTv, incomeMMTv).
     */
    @NonNull
    private final TextView marriageAgeTv;
    @NonNull
    private final TextView marriageCityTv;
    @NonNull
    private final TextView marriageHeightTv;
    @NonNull
    private final TextView marriageEducationTv;
    @NonNull
    private final TextView marriageIncomeTv;
    @NonNull
    private final TextView cityTv;
    @NonNull
    private final TextView tallTv;
    @NonNull
    private final TextView degreeTv;
    @NonNull
    private final TextView incomeMMTv;

    public UserHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering slots 0 to 25; mapBindings walks the
        // root's view tree once to fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private UserHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable slot, index 0, that executeBindings registers for
        // user.userInfo and onFieldChange handles. Each bindings index is cast to the type the
        // parent expects, so changing a view's type or slot in the layout means changing its cast
        // here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (com.lj250.zhaozhi.sybase.view.StatusBarView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[24]
        );
        // Clearing each view's tag drops the marker that mapBindings used to place the view in its
        // slot.
        this.nameText.setTag(null);
        this.headerLayout.setTag(null);
        this.followButton.setTag(null);
        this.ageText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marriageAgeTv = (android.widget.TextView) bindings[10];
        this.marriageAgeTv.setTag(null);
        this.marriageCityTv = (android.widget.TextView) bindings[11];
        this.marriageCityTv.setTag(null);
        this.marriageHeightTv = (android.widget.TextView) bindings[12];
        this.marriageHeightTv.setTag(null);
        this.marriageEducationTv = (android.widget.TextView) bindings[13];
        this.marriageEducationTv.setTag(null);
        this.marriageIncomeTv = (android.widget.TextView) bindings[14];
        this.marriageIncomeTv.setTag(null);
        this.cityTv = (android.widget.TextView) bindings[6];
        this.cityTv.setTag(null);
        this.tallTv = (android.widget.TextView) bindings[7];
        this.tallTv.setTag(null);
        this.degreeTv = (android.widget.TextView) bindings[8];
        this.degreeTv.setTag(null);
        this.incomeMMTv = (android.widget.TextView) bindings[9];
        this.incomeMMTv.setTag(null);
        this.locationText.setTag(null);
        this.loveText.setTag(null);
        this.signText.setTag(null);
        this.originBtn.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then marks everything
        // dirty so the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so the next pass
                // re-reads everything even if user and userInfo are unchanged. It also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        // requestRebind asks for a later executeBindings pass rather than writing the views here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 (user) is handled, and the cast throws ClassCastException for a
            // non-null object of another type. Any other id returns false and changes nothing.
            if (1 == variableId) {
                setUser((com.lj250.zhaozhi.synearby.fragement.UserHomeFragment.UserHomeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lj250.zhaozhi.synearby.fragement.UserHomeFragment.UserHomeViewModel User) {
        // The field is written outside the lock and the flag inside it. Bit 0x2 marks user itself
        // as replaced, so executeBindings re-reads it and registers on its userInfo;
        // notifyPropertyChanged(1) tells observers of this binding that variable 1 changed.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the user.userInfo field that
                // executeBindings registers with updateRegistration(0, ...).
                return onChangeUserHomeField((androidx.databinding.ObservableField<com.lj250.zhaozhi.sybase.model.UserHomePageBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserHomeField(androidx.databinding.ObservableField<com.lj250.zhaozhi.sybase.model.UserHomePageBean> UserHomeField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change an ObservableField sends on set(). It sets 0x1,
            // and returning true makes the base class request a rebind; other field ids are
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserHomeFragment.UserHomeViewModel User = user;
        // Bits 0x1, 0x2 and 0x4 (userInfo, user, invalidateAll) all lead to the same full re-read;
        // no view is updated on its own.
        long userDirtyFlags = dirtyFlags & 0x7L;
        int userBeanShowChat = 0;
        java.lang.String ageString = null;
        java.lang.String marriageIncomeString;
        java.lang.String incomeMMString;
        java.lang.String tallString;
        java.lang.String userIdString;
        int originBtnVisibility;
        java.lang.String genderAgeString;
        java.lang.String userBeanName;
        int headerLayoutVisibility;
        java.lang.String degreeString;
        java.lang.String userBeanSlogan;
        java.lang.String marriageCityString;
        java.lang.String marriageEducationString;
        java.lang.String marriageHeightString;
        java.lang.String cityString;
        java.lang.String marriageAgeString;
        int followButtonVisibility;

        if (userDirtyFlags != 0) {
            ObservableField<UserHomePageBean> userUserInfo = null;
            if (User != null) {
                // read user.userInfo
                userUserInfo = User.getUserInfo();
            }
            // Registers slot 0 on the current userInfo field, or drops the registration when it is
            // null. When user is replaced, set() calls on the old field no longer mark this
            // binding.
            updateRegistration(0, userUserInfo);

            UserHomePageBean userBean = null;
            if (userUserInfo != null) {
                // read user.userInfo.get()
                userBean = userUserInfo.get();
            }

            java.lang.String userBeanAge = null;
            java.lang.String userBeanTall = null;
            boolean userBeanHideBottom = false;
            java.lang.String userBeanGenderName = null;
            java.lang.String userBeanDisplayId = null;
            java.lang.String userBeanLiveUid = null;
            java.lang.String userBeanCity = null;
            java.lang.String userBeanMarriageAge = null;
            java.lang.String userBeanMarriageIncome = null;
            java.lang.String userBeanMarriageCity = null;
            java.lang.String userBeanMarriageEducation = null;
            java.lang.String userBeanDegree = null;
            java.lang.String userBeanIncomeMM = null;
            java.lang.String userBeanMarriageHeight = null;
            userBeanName = null;
            userBeanSlogan = null;
            // With a null user, a null userInfo or a null bean, every bean value stays null,
            // hideBottom stays false and showChat stays 0, and the strings below are still
            // formatted with null arguments.
            if (userBean != null) {
                // read user.name
                userBeanName = userBean.getName();
                // read user.age
                userBeanAge = userBean.getAge();
                // read user.tall
                userBeanTall = userBean.getTall();
                // read user.hideBottom
                userBeanHideBottom = userBean.getHideBottom();
                // read user.genderName()
                userBeanGenderName = userBean.genderName();
                // read user.displayId()
                userBeanDisplayId = userBean.displayId();
                // read user.liveUid
                userBeanLiveUid = userBean.getLiveUid();
                // read user.city
                userBeanCity = userBean.getCity();
                // read user.marriageAge
                userBeanMarriageAge = userBean.getMarriageAge();
                // read user.marriageIncome
                userBeanMarriageIncome = userBean.getMarriageIncome();
                // read user.marriageCity
                userBeanMarriageCity = userBean.getMarriageCity();
                // read user.slogan
                userBeanSlogan = userBean.getSlogan();
                // read user.marriageEducation
                userBeanMarriageEducation = userBean.getMarriageEducation();
                // read user.degree
                userBeanDegree = userBean.getDegree();
                // read user.showChat
                userBeanShowChat = userBean.getShowChat();
                // read user.incomeMM
                userBeanIncomeMM = userBean.getIncomeMM();
                // read user.marriageHeight
                userBeanMarriageHeight = userBean.getMarriageHeight();
            }
            // Worked example: a bean with hideBottom true, showChat 1 and liveUid null makes
            // headerLayout GONE, followButton VISIBLE and originBtn GONE. With no bean at all,
            // headerLayout is VISIBLE and both buttons are GONE, because showChat must equal
            // exactly 1.
            if (userDirtyFlags != 0) {
                if (userBeanHideBottom) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read @string/age(user.age)
                java.lang.String userAgeString = nameText.getResources().getString(R.string.age, userBeanAge);
                // read @string/tall(user.tall)
                tallString = tallTv.getResources().getString(R.string.tall, userBeanTall);
                // read user.hideBottom?GONE:VISIBLE
                headerLayoutVisibility = userBeanHideBottom ? View.GONE : View.VISIBLE;
                // read @string/sy_divider_1(user.genderName(),user.age)
                genderAgeString = ageText.getResources().getString(R.string.sy_divider_1, userBeanGenderName, userBeanAge);
                // read @string/sy_user_id(user.displayId())
                userIdString = locationText.getResources().getString(R.string.sy_user_id, userBeanDisplayId);
                // read user.liveUid==null
                boolean userLiveUidIsNull = userBeanLiveUid == null;
                // read @string/city(user.city)
                cityString = cityTv.getResources().getString(R.string.city, userBeanCity);
                // read @string/age(user.marriageAge)
                marriageAgeString = marriageAgeTv.getResources().getString(R.string.age, userBeanMarriageAge);
                // read @string/income_MM(user.marriageIncome)
                marriageIncomeString = marriageIncomeTv.getResources().getString(R.string.income_MM, userBeanMarriageIncome);
                // read @string/city(user.marriageCity)
                marriageCityString = marriageCityTv.getResources().getString(R.string.city, userBeanMarriageCity);
                // read @string/degree(user.marriageEducation)
                marriageEducationString = marriageEducationTv.getResources().getString(R.string.degree, userBeanMarriageEducation);
                // read @string/degree(user.degree)
                degreeString = degreeTv.getResources().getString(R.string.degree, userBeanDegree);
                // read user.showChat==1
                boolean userShowChat = userBeanShowChat == 1;
                // read @string/income_MM(user.incomeMM)
                incomeMMString = incomeMMTv.getResources().getString(R.string.income_MM, userBeanIncomeMM);
                // read @string/tall(user.marriageHeight)
                marriageHeightString = marriageHeightTv.getResources().getString(R.string.tall, userBeanMarriageHeight);
            if((dirtyFlags & 0x7L) != 0) {
                if (userLiveUidIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if (userShowChat) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read user.showChat==1?VISIBLE:GONE
                followButtonVisibility = userShowChat ? View.VISIBLE : View.GONE;
                // read user.liveUid==null?GONE:VISIBLE
                originBtnVisibility = userLiveUidIsNull ? View.GONE : View.VISIBLE;
                // nameText receives ageString, the R.string.age text built from user.age. The
                // bean's name goes to loveText, its slogan to signText, and its display id,
                // formatted with R.string.sy_user_id, to locationText.
                ageString = userAgeString;
        } else {
            // These defaults reach no view: this branch runs only when the 0x7 bits are all clear,
            // and the write block below tests the same bits.
            incomeMMString = null;
            genderAgeString = null;
            marriageAgeString = null;
            marriageCityString = null;
            marriageHeightString = null;
            marriageEducationString = null;
            cityString = null;
            marriageIncomeString = null;
            tallString = null;
            degreeString = null;
            userIdString = null;
            userBeanName = null;
            userBeanSlogan = null;
            followButtonVisibility = 0;
            headerLayoutVisibility = 0;
            originBtnVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // All seventeen view writes happen in one block. TextViewBindingAdapter.setText
            // returns without setting when the new text matches the current text, so an unchanged
            // field does not reset its view.
            TextViewBindingAdapter.setText(this.nameText, ageString);
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.followButton.setVisibility(followButtonVisibility);
            TextViewBindingAdapter.setText(this.ageText, genderAgeString);
            TextViewBindingAdapter.setText(this.marriageAgeTv, marriageAgeString);
            TextViewBindingAdapter.setText(this.marriageCityTv, marriageCityString);
            TextViewBindingAdapter.setText(this.marriageHeightTv, marriageHeightString);
            TextViewBindingAdapter.setText(this.marriageEducationTv, marriageEducationString);
            TextViewBindingAdapter.setText(this.marriageIncomeTv, marriageIncomeString);
            TextViewBindingAdapter.setText(this.cityTv, cityString);
            TextViewBindingAdapter.setText(this.tallTv, tallString);
            TextViewBindingAdapter.setText(this.degreeTv, degreeString);
            TextViewBindingAdapter.setText(this.incomeMMTv, incomeMMString);
            TextViewBindingAdapter.setText(this.locationText, userIdString);
            TextViewBindingAdapter.setText(this.loveText, userBeanName);
            TextViewBindingAdapter.setText(this.signText, userBeanSlogan);
            this.originBtn.setVisibility(originBtnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.userInfo
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): user.hideBottom?GONE:VISIBLE
        flag 4 (0x10L): user.hideBottom?GONE:VISIBLE
        flag 5 (0x20L): user.showChat==1?VISIBLE:GONE
        flag 6 (0x40L): user.showChat==1?VISIBLE:GONE
        flag 7 (0x80L): user.liveUid==null?GONE:VISIBLE
        flag 8 (0x100L): user.liveUid==null?GONE:VISIBLE
    flag mapping end*/
}
