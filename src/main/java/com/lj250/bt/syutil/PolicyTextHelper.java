/*
 * Turns the home screen string into text with two clickable ranges, each drawn in the sy_policy
 * color. One range opens the user services page and the other the privacy page, each in a
 * WebViewDialog over the activity holding the view. The view is given LinkMovementMethod so that
 * taps reach the spans.
 */
package com.lj250.bt.syutil;

import android.app.Application;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lj250.zhaozhi.RootApplication;
import com.lj250.zhaozhi.sybase.utils.WebUrls;
import com.lj250.zhaozhi.sywallet.fragment.WebViewDialog;
import com.dalmero.youxin.R;

public class PolicyTextHelper {
    // Makes the two fixed character ranges of the home text clickable policy links.
    public static void applyPolicyLinks(TextView textView) {
        Context context = textView.getContext();
        String fullText = context.getString(R.string.activity_home_text);

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        // End indexes are exclusive, so each link covers 5 characters (7 to 11 and 14 to 18). The
        // string must be at least 19 characters long or setSpan throws, and every translation must
        // keep the link words at these positions.
        spannable.setSpan(new AgreementSpan(), 7, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new PrivacySpan(), 14, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static class AgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // The cast requires the view's own context to be a FragmentActivity; a wrapping
            // context would throw ClassCastException.
            WebViewDialog.forward((FragmentActivity) widget.getContext(),
                    WebUrls.getUserServicesPage());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super drops ClickableSpan's default underline and link color, leaving
            // only this color.
            ds.setColor(RootApplication.getRootInstance().getResources().getColor(R.color.sy_policy));
        }
    }

    private static class PrivacySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            WebViewDialog.forward((FragmentActivity) widget.getContext(),
                    WebUrls.getPrivacyPage());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(RootApplication.getRootInstance().getResources().getColor(R.color.sy_policy));
        }
    }

    public static Application getApplication() {
        return RootApplication.getRootInstance();
    }
}
