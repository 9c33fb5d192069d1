/*
 * Holds one user's profile as read from JSON by Gson. Each annotated field takes the value of the
 * key named in its @SerializedName, so a Java name can differ from the wire key; for example, name
 * is read from "nickname" and tall from "height". Every mapped field is nullable, and a missing
 * key leaves it null. The getters and setters pass references in and out without checking or
 * converting anything. Most values, including numeric-looking ones such as age and height, stay
 * Strings, while level, vip, userCar and photo keep structured types.
 */
package com.lj250.zhaozhi.sybase.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import com.lj250.bt.base.BTBaseModel;
import com.lj250.zhaozhi.sylive.model.LiveUserCar;

import org.jetbrains.annotations.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ReSyUserBean extends BTBaseModel {
    /**
     * Static, so by default Gson leaves it out of both parsing and output, and it plays no part in
     * the JSON mapping.
     */
    public static final int $stable = 8;

    /**
     * Gson's String adapter also accepts a JSON number or boolean and stores its text, so a
     * numeric uid still parses; 1024 becomes "1024".
     */
    @SerializedName("uid")
    @Nullable
    private String uid;

    /**
     * Travels in the same object as the profile. Nothing in this class checks, trims or clears it,
     * so any holder of the bean can read or replace it.
     */
    @SerializedName("token")
    @Nullable
    private String token;

    /**
     * Bound to the key nickname, not name. Renaming the field is harmless, but editing the
     * annotation changes which JSON key fills it.
     */
    @SerializedName("nickname")
    @Nullable
    private String name;

    @SerializedName("sex")
    @Nullable
    private String sex;

    @SerializedName("avatar")
    @Nullable
    private String avatarUrl;

    /**
     * Kept as text like the other numeric-looking fields. No conversion or range check happens
     * here, so any comparison must parse it first.
     */
    @SerializedName("age")
    @Nullable
    private String age;

    /**
     * Typed as Number rather than int, so a missing key stays null and a fractional value such as
     * 3.5 parses instead of failing as it would for an int field.
     */
    @SerializedName("level")
    @Nullable
    private Number level;

    @SerializedName("levelUp")
    @Nullable
    private String levelUp;

    @SerializedName("online")
    @Nullable
    private String online;

    @SerializedName("guardUser")
    @Nullable
    private String guardUser;

    @SerializedName("broUser")
    @Nullable
    private String broUser;

    @SerializedName("sisterUser")
    @Nullable
    private String sisterUser;

    @SerializedName("loverUser")
    @Nullable
    private String loverUser;

    @SerializedName("loverIcon")
    @Nullable
    private String loverIcon;

    @SerializedName("garlandUrl")
    @Nullable
    private String garlandUrl;

    @SerializedName("loverColor")
    @Nullable
    private String loverColor;

    @SerializedName("guardColor")
    @Nullable
    private String guardColor;

    /**
     * Nested object parsed through VipModel's own mapping. A JSON null or an absent key leaves it
     * null rather than an empty VipModel.
     */
    @SerializedName("vip")
    @Nullable
    private VipModel vip;

    @SerializedName("liveUid")
    @Nullable
    private String liveUid;

    @SerializedName("city")
    @Nullable
    private String city;

    /**
     * Filled from the key area but exposed as hometown, so getHometown returns whatever arrives
     * under area.
     */
    @SerializedName("area")
    @Nullable
    private String hometown;

    /**
     * Filled from the key income; the MM suffix exists only on the Java side.
     */
    @SerializedName("income")
    @Nullable
    private String incomeMM;

    @SerializedName("marry")
    @Nullable
    private String marry;

    /**
     * Filled from the key height and exposed through getTall and setTall; the value stays unparsed
     * text.
     */
    @SerializedName("height")
    @Nullable
    private String tall;

    @SerializedName("userCode")
    @Nullable
    private String userCode;

    /**
     * Filled from the key signature, exposed as slogan.
     */
    @SerializedName("signature")
    @Nullable
    private String slogan;

    @SerializedName("levelUrl")
    @Nullable
    private String levelUrl;

    @SerializedName("guardUrl")
    @Nullable
    private String guardUrl;

    @SerializedName("levelColor")
    @Nullable
    private String levelColor;

    /**
     * Nested object from the key userCar, parsed by LiveUserCar's own field mapping.
     */
    @SerializedName("userCar")
    @Nullable
    private LiveUserCar userCar;

    /**
     * Filled from the key education, exposed as degree.
     */
    @SerializedName("education")
    @Nullable
    private String degree;

    @SerializedName("work")
    @Nullable
    private String work;

    /**
     * A missing key leaves this null rather than an empty list, so callers must null-check before
     * iterating. Each element is kept as a plain String.
     */
    @SerializedName("photo")
    @Nullable
    private List<String> photo;

    @SerializedName("teamName")
    @Nullable
    private String teamName;

    @SerializedName("userSign")
    @Nullable
    private String userSign;

    @SerializedName("wxOpenId")
    @Nullable
    private String wxOpenId;

    /**
     * Filled from the key isAuth and kept as text, so a JSON true arrives as "true" and any status
     * code arrives unchanged; callers compare strings.
     */
    @SerializedName("isAuth")
    @Nullable
    private String authStatus;

    /**
     * Each marriage-prefixed field maps one-to-one to the key of the same name and is stored as
     * text without validation.
     */
    @SerializedName("marriageAge")
    @Nullable
    private String marriageAge;

    @SerializedName("marriageCity")
    @Nullable
    private String marriageCity;

    @SerializedName("marriageHeight")
    @Nullable
    private String marriageHeight;

    @SerializedName("marriageIncome")
    @Nullable
    private String marriageIncome;

    @SerializedName("marriageEducation")
    @Nullable
    private String marriageEducation;

    @SerializedName("province")
    @Nullable
    private String province;

    @SerializedName("anchorLevelColor")
    @Nullable
    private String anchorLevelColor;

    @SerializedName("anchorLevelUrl")
    @Nullable
    private String anchorLevelUrl;

    /**
     * Filled from the key anchorLevel but named anchorLevelName. It sits beside anchorLevelUrl and
     * anchorLevelColor, and nothing here keeps the three consistent.
     */
    @SerializedName("anchorLevel")
    @Nullable
    private String anchorLevelName;

    private boolean isSelected;

    @Nullable
    public final String getUid() {
        return this.uid;
    }

    public final void setUid(@Nullable String uid) {
        this.uid = uid;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getSex() {
        return this.sex;
    }

    public final void setSex(@Nullable String sex) {
        this.sex = sex;
    }

    @Nullable
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Nullable
    public final String getAge() {
        return this.age;
    }

    public final void setAge(@Nullable String age) {
        this.age = age;
    }

    /**
     * Returns the stored Number untouched, and callers pick the view they need. intValue
     * truncates, so a level of 3.7 reads as 3, while doubleValue keeps 3.7.
     */
    @Nullable
    public final Number getLevel() {
        return this.level;
    }

    /**
     * Accepts any Number subclass and null, so a later getLevel may see an Integer, a Double or a
     * Gson-produced number, depending on who set it last.
     */
    public final void setLevel(@Nullable Number level) {
        this.level = level;
    }

    @Nullable
    public final String getLevelUp() {
        return this.levelUp;
    }

    public final void setLevelUp(@Nullable String levelUp) {
        this.levelUp = levelUp;
    }

    @Nullable
    public final String getGuardUser() {
        return this.guardUser;
    }

    public final void setGuardUser(@Nullable String guardUser) {
        this.guardUser = guardUser;
    }

    @Nullable
    public final String getBroUser() {
        return this.broUser;
    }

    public final void setBroUser(@Nullable String broUser) {
        this.broUser = broUser;
    }

    @Nullable
    public final String getSisterUser() {
        return this.sisterUser;
    }

    public final void setSisterUser(@Nullable String sisterUser) {
        this.sisterUser = sisterUser;
    }

    @Nullable
    public final String getLoverUser() {
        return this.loverUser;
    }

    public final void setLoverUser(@Nullable String loverUser) {
        this.loverUser = loverUser;
    }

    @Nullable
    public final String getLoverIcon() {
        return this.loverIcon;
    }

    public final void setLoverIcon(@Nullable String loverIcon) {
        this.loverIcon = loverIcon;
    }

    @Nullable
    public final String getGarlandUrl() {
        return this.garlandUrl;
    }

    public final void setGarlandUrl(@Nullable String garlandUrl) {
        this.garlandUrl = garlandUrl;
    }

    @Nullable
    public final String getLoverColor() {
        return this.loverColor;
    }

    public final void setLoverColor(@Nullable String loverColor) {
        this.loverColor = loverColor;
    }

    @Nullable
    public final String getGuardColor() {
        return this.guardColor;
    }

    public final void setGuardColor(@Nullable String guardColor) {
        this.guardColor = guardColor;
    }

    /**
     * Returns the nested object itself, so changes made through it are visible to every holder of
     * this bean.
     */
    @Nullable
    public final VipModel getVip() {
        return this.vip;
    }

    public final void setVip(@Nullable VipModel vip) {
        this.vip = vip;
    }

    @Nullable
    public final String getLiveUid() {
        return this.liveUid;
    }

    public final void setLiveUid(@Nullable String liveUid) {
        this.liveUid = liveUid;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    public final String getHometown() {
        return this.hometown;
    }

    public final void setHometown(@Nullable String hometown) {
        this.hometown = hometown;
    }

    @Nullable
    public final String getIncomeMM() {
        return this.incomeMM;
    }

    public final void setIncomeMM(@Nullable String incomeMM) {
        this.incomeMM = incomeMM;
    }

    @Nullable
    public final String getMarry() {
        return this.marry;
    }

    public final void setMarry(@Nullable String marry) {
        this.marry = marry;
    }

    @Nullable
    public final String getTall() {
        return this.tall;
    }

    public final void setTall(@Nullable String tall) {
        this.tall = tall;
    }

    @Nullable
    public final String getUserCode() {
        // Kept apart from uid; both are plain strings, and nothing here ties one to the other.
        return this.userCode;
    }

    public final void setUserCode(@Nullable String userCode) {
        this.userCode = userCode;
    }

    @Nullable
    public final String getSlogan() {
        return this.slogan;
    }

    public final void setSlogan(@Nullable String slogan) {
        this.slogan = slogan;
    }

    @Nullable
    public final String getLevelUrl() {
        return this.levelUrl;
    }

    public final void setLevelUrl(@Nullable String levelUrl) {
        this.levelUrl = levelUrl;
    }

    @Nullable
    public final String getGuardUrl() {
        return this.guardUrl;
    }

    public final void setGuardUrl(@Nullable String guardUrl) {
        this.guardUrl = guardUrl;
    }

    @Nullable
    public final String getLevelColor() {
        return this.levelColor;
    }

    public final void setLevelColor(@Nullable String levelColor) {
        this.levelColor = levelColor;
    }

    @Nullable
    public final LiveUserCar getUserCar() {
        return this.userCar;
    }

    public final void setUserCar(@Nullable LiveUserCar userCar) {
        this.userCar = userCar;
    }

    @Nullable
    public final String getDegree() {
        return this.degree;
    }

    public final void setDegree(@Nullable String degree) {
        this.degree = degree;
    }

    @Nullable
    public final String getWork() {
        return this.work;
    }

    public final void setWork(@Nullable String work) {
        this.work = work;
    }

    /**
     * Returns the stored list reference rather than a copy, so adding or removing photos through
     * it alters this bean directly.
     */
    @Nullable
    public final List<String> getPhoto() {
        return this.photo;
    }

    /**
     * Stores the given list reference as is. Later changes to the caller's list show up here too,
     * and null is accepted.
     */
    public final void setPhoto(@Nullable List<String> photo) {
        this.photo = photo;
    }

    @Nullable
    public final String getTeamName() {
        return this.teamName;
    }

    public final void setTeamName(@Nullable String teamName) {
        this.teamName = teamName;
    }

    @Nullable
    public final String getUserSign() {
        return this.userSign;
    }

    public final void setUserSign(@Nullable String userSign) {
        this.userSign = userSign;
    }

    @Nullable
    public final String getWxOpenId() {
        return this.wxOpenId;
    }

    public final void setWxOpenId(@Nullable String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    /**
     * Returns the raw isAuth text; no mapping to a boolean happens here.
     */
    @Nullable
    public final String getAuthStatus() {
        return this.authStatus;
    }

    public final void setAuthStatus(@Nullable String authStatus) {
        this.authStatus = authStatus;
    }

    @Nullable
    public final String getMarriageAge() {
        return this.marriageAge;
    }

    public final void setMarriageAge(@Nullable String marriageAge) {
        this.marriageAge = marriageAge;
    }

    @Nullable
    public final String getMarriageCity() {
        return this.marriageCity;
    }

    public final void setMarriageCity(@Nullable String marriageCity) {
        this.marriageCity = marriageCity;
    }

    @Nullable
    public final String getMarriageHeight() {
        return this.marriageHeight;
    }

    public final void setMarriageHeight(@Nullable String marriageHeight) {
        this.marriageHeight = marriageHeight;
    }

    @Nullable
    public final String getMarriageIncome() {
        return this.marriageIncome;
    }

    public final void setMarriageIncome(@Nullable String marriageIncome) {
        this.marriageIncome = marriageIncome;
    }

    @Nullable
    public final String getMarriageEducation() {
        return this.marriageEducation;
    }

    public final void setMarriageEducation(@Nullable String marriageEducation) {
        this.marriageEducation = marriageEducation;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    @Nullable
    public final String getAnchorLevelColor() {
        return this.anchorLevelColor;
    }

    public final void setAnchorLevelColor(@Nullable String anchorLevelColor) {
        this.anchorLevelColor = anchorLevelColor;
    }

    @Nullable
    public final String getAnchorLevelUrl() {
        return this.anchorLevelUrl;
    }

    public final void setAnchorLevelUrl(@Nullable String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    @Nullable
    public final String getAnchorLevelName() {
        return this.anchorLevelName;
    }

    public final void setAnchorLevelName(@Nullable String anchorLevelName) {
        this.anchorLevelName = anchorLevelName;
    }

    /**
     * The is-prefixed getter and setSelected form one bean property named selected. Gson ignores
     * these methods and reads the field directly.
     */
    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
