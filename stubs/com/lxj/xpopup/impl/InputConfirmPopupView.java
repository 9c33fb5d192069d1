// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup), not served by the registry: the confirm dialog
// with an input box; confirm hands the typed text to its listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    CharSequence hint;
    OnInputConfirmListener inputConfirmListener;
    EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public InputConfirmPopupView setHint(CharSequence hint) {
        this.hint = hint;
        return this;
    }

    public InputConfirmPopupView setInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void addMiddleViews(LinearLayout body) {
        et_input = new EditText(getContext());
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
        body.addView(et_input);
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(et_input.getText().toString());
        }
        dismiss();
    }
}
