package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Locale;

/**
 * Updates the character counter and enables submit only when the address has non-whitespace text.
 */
public final class AddressActivity$WordCountWatcher implements TextWatcher {
    final ObjectRef<TextView> tv_words;
    final ObjectRef<View> btn_submit;

    AddressActivity$WordCountWatcher(ObjectRef<TextView> tv_words, ObjectRef<View> btn_submit) {
        this.tv_words = tv_words;
        this.btn_submit = btn_submit;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence sequence = s.toString();
        // Trims leading and trailing whitespace
        int end = sequence.length() - 1;
        int start = 0;
        int startFound = 0;
        while (start <= end) {
            int match;
            // A char counts as whitespace when its code is at most 32 (space), matching
            // String.trim.
            if (Intrinsics.compare(sequence.charAt(startFound == 0 ? start : end), 32) <= 0) {
                match = 1;
            } else {
                match = 0;
            }
            if (startFound == 0) {
                if (match == 0) {
                    startFound = 1;
                    // Once the first kept char is found, the loop switches to scanning from the
                    // end.
                    continue;
                }
                start++;
                continue;
            }
            if (match == 0) {
                break;
            }
            end--;
        }
        // All-whitespace input ends with start past end, giving an empty string.
        String trimmed = sequence.subSequence(start, end + 1).toString();
        TextView element = tv_words.element;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The counter shows the trimmed text's weight in the 600-unit limit of the input filter
        // (a Chinese character counts 2), halved and rounded up, over 300.
        String count = String.format(Locale.CHINA, "%d/300", Arrays.copyOf(new Object[]{Integer.valueOf((trimmed.length() + trimmed.replaceAll("[^\\u4e00-\\u9fa5]", "").length() + 1) / 2)}, 1));
        element.setText(count);
        ((View) btn_submit.element).setEnabled(!TextUtils.isEmpty(trimmed));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
