/*
 * Shows a login tip dialog that cannot be cancelled, with policy text that holds two tappable
 * links, and reports a cancel or confirm choice to an optional listener. Overrides of the base
 * dialog's hooks supply the layout, the view binding, the style and a centered window 280dp wide.
 * In onActivityCreated the shake animation is loaded, the back key is blocked, the buttons are
 * wired and the linked text is built. A listener is registered with setClickInterface; if none is
 * set, the buttons only dismiss the dialog.
 */
package com.lj250.zhaozhi.sylogin.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.lj250.bt.utils.DisplayUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.LoginTipDialogBinding;
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.WebUrls;
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog;

import listener.ItemClickListener;

public class OnShelfLoginTipDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private ItemClickListener clickInterface;
    private Animation shakeAnimation;
    LoginTipDialogBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_tip_shelf;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        // onActivityCreated dereferences binding, so this binding must exist before that callback
        // runs.
        binding = LoginTipDialogBinding.bind(view);
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // A fixed 280dp is converted to pixels. WRAP_CONTENT lets the dialog grow taller when the
        // policy text is longer.
        params.width = DisplayUtils.dipToPx(280);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    protected void initView(@NonNull View view) {

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // requireContext throws if the fragment is detached. By this callback it is attached to
        // its activity.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_anim);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // swallow the back key so the dialog cannot be closed with it
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    return true;
                // Every key except back falls through to the default dialog handling.
                return false;
            });
        }
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // askText uses the same onClick. That method only acts on the cancel and confirm ids, so
        // any other id does nothing.
        binding.askText.setOnClickListener(this);
        setPolicyText();
    }

    /**
     * The span offsets are hard-coded against the policy_tips resource. setSpan throws
     * IndexOutOfBoundsException if the string is shorter than 102 characters, and editing the text
     * moves the links.
     */
    private void setPolicyText() {
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.policy_tips));
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each span opens a page from WebUrls in WebViewDialog, using the hosting
                // activity.
                WebViewDialog.forward(requireActivity(), WebUrls.getPrivacyPage());
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewDialog.forward(requireActivity(), WebUrls.getUserServicesPage());
            }
        };
        // character ranges of the two agreement titles inside policy_tips
        text.setSpan(click, 89, 95, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(click2, 96, 102, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(text);
        // LinkMovementMethod is what delivers taps to ClickableSpan. Without it the links are
        // drawn but do nothing.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel dismisses and then reports false. Confirm reports true and then dismisses. The
        // boolean is the only value that tells the two apart, since the item is always null and
        // the position always 0.
        if (id == R.id.btn_cancel) {
            dismiss();
            OptionalUtils.ofNullable(clickInterface).ifPresent(x -> x.btItemClick(null, 0, false, AdatpterItemType.ITEM_TYPE_CLICK));
        } else if (id == R.id.btn_confirm) {
            OptionalUtils.ofNullable(clickInterface).ifPresent(x -> x.btItemClick(null, 0, true, AdatpterItemType.ITEM_TYPE_CLICK));
            dismiss();
        }

    }

    /**
     * The listener can be set or replaced at any time before a click. Passing null makes both
     * buttons only dismiss.
     */
    public void setClickInterface(ItemClickListener clickInterface) {
        this.clickInterface = clickInterface;
    }
}
