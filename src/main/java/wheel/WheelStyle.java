package wheel;

import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.RawRes;

import com.zyyoona7.wheel.WheelView;

import org.jetbrains.annotations.NotNull;

/**
 * WheelView style
 *
 */

public interface WheelStyle {

    /**
     * Sets the visible items
     *
     * @param count visible item count
     */
    void setVisibleItems(int count);

    /**
     * Sets the value whether it is cyclic or not
     *
     * @param isCyclic   is cyclic
     */
    void setCyclic(boolean isCyclic);

    /**
     * Sets the minimum text size.
     *
     * @param minSize    the minimum text size
     */
    void setMinTextSize(float minSize);

    /**
     * @see #setMinTextSize(float)
     */
    void setMinTextSize(int minSize);

    /**
     * Sets the text size.
     *
     * @param textSize   the text size
     */
    void setTextSize(float textSize);

    /**
     * @see #setTextSize(float)
     */
    void setTextSize(int textSize);

    /**
     * Sets the left text.
     *
     * @param leftText   the left text
     */
    void setLeftText(@NotNull CharSequence leftText);

    /**
     * Sets the right text.
     *
     * @param rightText  the right text
     */
    void setRightText(@NotNull CharSequence rightText);

    /**
     * Sets the text alignment.
     *
     * @param align      the text alignment
     */
    void setTextAlign(@NotNull Paint.Align align);

    /**
     * Sets the line spacing
     *
     * @param lineSpacingMultiplier the line spacing
     */
    void setLineSpacing(float lineSpacingMultiplier);

    /**
     * @see #setLineSpacing(float)
     */
    void setLineSpacing(int lineSpacingMultiplier);

    /**
     * Sets the text typeface and bold style
     *
     * @param typeface the font typeface
     * @param isBold   the text bold
     */
    void setTypefaceAndBold(@NotNull Typeface typeface, boolean isBold);

    /**
     * Sets the text typeface
     *
     * @param typeface the font typeface
     */
    void setTypeface(@NotNull Typeface typeface);

    /**
     * Sets the value whether it is curved or not
     *
     * @param isCurved is curved
     */
    void setCurved(boolean isCurved);

    /**
     * Sets the curved arc direction factor
     *
     * @param factor the curved arc direction factor
     */
    void setCurvedArcDirectionFactor(float factor);

    /**
     * Sets the CurvedArcDirection
     *
     * @param curvedArcDirection the curved arc direction
     */
    void setCurvedArcDirection(@NotNull WheelView.CurvedArcDirection curvedArcDirection);

    /**
     * Sets the value whether resets selected position.
     *
     * @param isResetSelectedPosition is reset selected position
     */
    void setResetSelectedPosition(boolean isResetSelectedPosition);

    /**
     * Sets the color of normal text.
     *
     * @param textColorNormal the normal color of text
     */
    void setNormalTextColor(@ColorInt int textColorNormal);

    /**
     * Sets the color of normal text.
     *
     * @param textColorNormal the normal color of text
     */
    void setNormalTextColorRes(@ColorRes int textColorNormal);

    /**
     * Sets the color of selected text.
     *
     * @param textColorSelected the selected color of text
     */
    void setSelectedTextColor(@ColorInt int textColorSelected);

    /**
     * Sets the color of selected text.
     *
     * @param textColorSelected the selected color of text
     */
    void setSelectedTextColorRes(@ColorRes int textColorSelected);

    /**
     * Sets the divider color.
     *
     * @param dividerColor the divider color
     */
    void setDividerColor(@ColorInt int dividerColor);

    /**
     * Sets the divider color.
     *
     * @param dividerColor the divider color
     */
    void setDividerColorRes(@ColorRes int dividerColor);

    /**
     * Sets the curtain color
     *
     * @param curtainColor the curtain
     */
    void setCurtainColor(@ColorInt int curtainColor);

    /**
     * Sets the curtain color
     *
     * @param curtainColor the curtain
     */
    void setCurtainColorRes(@ColorRes int curtainColor);

    /**
     * Sets left text color.
     *
     * @param leftTextColor the left text color.
     */
    void setLeftTextColor(@ColorInt int leftTextColor);

    /**
     * Sets left text color.
     *
     * @param leftTextColor the left text color.
     */
    void setLeftTextColorRes(@ColorRes int leftTextColor);

    /**
     * Sets right text color.
     *
     * @param rightTextColor the right text color.
     */
    void setRightTextColor(@ColorInt int rightTextColor);

    /**
     * Sets right text color.
     *
     * @param rightTextColor the right text color.
     */
    void setRightTextColorRes(@ColorRes int rightTextColor);

    /**
     * Sets curtain show or hide
     *
     * @param isShowCurtain the value whether show curtain or not
     */
    void setShowCurtain(boolean isShowCurtain);

    /**
     * Sets divider show or hide
     *
     * @param isShowDivider the value whether show divider or not
     */
    void setShowDivider(boolean isShowDivider);

    /**
     * Sets divider height
     *
     * @param dividerHeight divider height
     */
    void setDividerHeight(float dividerHeight);

    /**
     * @see #setDividerHeight(float)
     */
    void setDividerHeight(int dividerHeight);

    /**
     * Sets the divider offset y
     *
     * @param dividerOffsetY offset y
     */
    void setDividerOffsetY(float dividerOffsetY);

    /**
     * @see #setDividerOffsetY(float)
     */
    void setDividerOffsetY(int dividerOffsetY);

    /**
     * Sets the wheel divider padding
     *
     * @param wheelDividerPadding the wheel divider padding
     */
    void setWheelDividerPadding(float wheelDividerPadding);

    /**
     * @see #setWheelDividerPadding(float)
     */
    void setWheelDividerPadding(int wheelDividerPadding);

    /**
     * Sets the value whether enable sound effect when item checked.
     *
     * @param isEnableSoundEffect is enable sound effect
     */
    void setSoundEffect(boolean isEnableSoundEffect);

    /**
     * Sets the sound effect resource
     *
     * @param soundResource sound effect resource
     */
    void setSoundResource(@RawRes int soundResource);

    /**
     * Sets the sound effect volume
     *
     * @param soundVolume sound effect volume
     */
    void setSoundVolume(float soundVolume);

    /**
     * Sets the value whether auto fit text size.
     *
     * @param autoFitTextSize auto fit text size
     */
    void setAutoFitTextSize(boolean autoFitTextSize);

    /**
     * Sets the text padding
     *
     * @param textPadding the text padding
     */
    void setTextPadding(float textPadding);

    /**
     * @see #setTextPadding(float)
     */
    void setTextPadding(int textPadding);

    /**
     * Set the text left padding
     *
     * @param textPaddingLeft the text left padding
     */
    void setTextPaddingLeft(float textPaddingLeft);

    /**
     * @see #setTextPaddingLeft(float)
     */
    void setTextPaddingLeft(int textPaddingLeft);

    /**
     * Set the text right padding
     *
     * @param textPaddingRight the text right padding
     */
    void setTextPaddingRight(float textPaddingRight);

    /**
     * @see #setTextPaddingRight(float)
     */
    void setTextPaddingRight(int textPaddingRight);

    /**
     * Sets refract ratio
     *
     * @param refractRatio refract ratio
     */
    void setRefractRatio(float refractRatio);

    /**
     * Sets left text gravity
     *
     * @param leftTextGravity left text gravity
     */
    void setLeftTextGravity(int leftTextGravity);

    /**
     * Sets right text gravity
     *
     * @param rightTextGravity right text gravity
     */
    void setRightTextGravity(int rightTextGravity);

    /**
     * Sets left text margin right
     *
     * @param leftTextMarginRight left text margin right
     */
    void setLeftTextMarginRight(float leftTextMarginRight);

    /**
     * @see #setLeftTextMarginRight(float)
     */
    void setLeftTextMarginRight(int leftTextMarginRight);

    /**
     * Sets right text left margin
     *
     * @param rightTextMarginLeft right text left margin
     */
    void setRightTextMarginLeft(float rightTextMarginLeft);

    /**
     * @see #setRightTextMarginLeft(float)
     */
    void setRightTextMarginLeft(int rightTextMarginLeft);

    /**
     * Sets left text size
     *
     * @param leftTextSize left text size
     */
    void setLeftTextSize(float leftTextSize);

    /**
     * @see #setLeftTextSize(float)
     */
    void setLeftTextSize(int leftTextSize);

    /**
     * Sets right text size
     *
     * @param rightTextSize right text size
     */
    void setRightTextSize(float rightTextSize);

    /**
     * @see #setRightTextSize(float)
     */
    void setRightTextSize(int rightTextSize);

    /**
     * Sets the item divider Type
     *
     * @param dividerType Explain:see {@link WheelView.DividerType}
     */
    void setDividerType(@NotNull WheelView.DividerType dividerType);

    /**
     * Sets the item divider cap
     *
     * @param dividerCap Explain:see {@link Paint.Cap}
     */
    void setDividerCap(@NotNull Paint.Cap dividerCap);
}
