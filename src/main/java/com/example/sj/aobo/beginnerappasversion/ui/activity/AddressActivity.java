/*
 * Edits an address passed in under the "addr" extra and returns the trimmed text under the same
 * key with RESULT_OK. An input filter caps the text at 600 units, where each character in the
 * range U+4E00 to U+9FA5 counts 2 and every other character counts 1. A text watcher shows that
 * weight halved as a count out of 300 and enables submit only when the trimmed text is non-empty.
 * Both listeners and the submit handler reach the views through ObjectRef holders set up in
 * onCreate.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.example.sj.aobo.beginnerappasversion.R;

import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Locale;

public final class AddressActivity extends AppCompatActivity {
    private static final void onSubmitClick(ObjectRef ed_address, AddressActivity activity, View view) {
        Intent intent = new Intent();
        // Leading and trailing whitespace is removed before the address goes back to the caller.
        intent.putExtra("addr", StringsKt.trim((CharSequence) ((TextView) ed_address.element).getText().toString()).toString());
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address);
        ObjectRef ed_address = new ObjectRef<>();
        ed_address.element = findViewById(R.id.ed_address);
        ObjectRef btn_submit = new ObjectRef<>();
        btn_submit.element = findViewById(R.id.btn_submit);
        ObjectRef tv_words = new ObjectRef<>();
        tv_words.element = findViewById(R.id.tv_words);
        String stringExtra = getIntent().getStringExtra("addr");
        ((TextView) ed_address.element).setText(stringExtra);
        // The filter is set after the prefilled text, so that text is not cut to the limit; only
        // later edits pass through the filter.
        InputFilter[] filters = {new AddressActivity.ChineseLengthFilter(600)};
        ((TextView) ed_address.element).setFilters(filters);
        ((TextView) ed_address.element).addTextChangedListener(new WordCountWatcher(tv_words, btn_submit));
        AddressActivity activity = this;
        ((View) btn_submit.element).setOnClickListener(view -> onSubmitClick(ed_address, activity, view));
    }

    // Length limit in which every Chinese character counts twice
    private static final class ChineseLengthFilter implements InputFilter {
        private int maxLength;
        private String regex;

        public ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
            // Matches a single character in the range U+4E00 to U+9FA5.
            regex = "[\\u4e00-\\u9fa5]";
        }

        private final int countChineseChars(String s) {
            Matcher matcher = Pattern.compile(regex).matcher(s);
            int count = 0;
            while (matcher.find()) {
                // The pattern has no groups, so groupCount is 0 and the inner loop adds exactly 1
                // per match; "ab中文" gives 2.
                int groupCount = matcher.groupCount();
                if (groupCount >= 0) {
                    int group = 0;
                    while (true) {
                        count++;
                        if (group == groupCount) {
                            break;
                        }
                        group++;
                    }
                }
            }
            return count;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Whole-text length plus extra Chinese weight for both sides; e.g. dest "ab中" counts
            // 4, so adding "中文" (4) is allowed under 600. The replaced range of dest is not
            // counted, and an over-limit insert is dropped whole instead of truncated.
            String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
            return kept.length() + countChineseChars(kept) + (source.toString().length() + countChineseChars(source.toString()))
                    > maxLength ? "" : source;
        }
    }

    public static final class WordCountWatcher implements TextWatcher {
        final ObjectRef<TextView> tv_words;
        final ObjectRef<View> btn_submit;

        WordCountWatcher(ObjectRef<TextView> tv_words, ObjectRef<View> btn_submit) {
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
            // Scans forward until it finds a char above space, then scans backward the same way;
            // every char up to code 32, control characters included, counts as whitespace. For "
            // a中 ", start stops at 2 and end at 3.
            while (start <= end) {
                int match;
                if (Intrinsics.compare(sequence.charAt(startFound == 0 ? start : end), 32) <= 0) {
                    match = 1;
                } else {
                    match = 0;
                }
                if (startFound == 0) {
                    if (match == 0) {
                        startFound = 1;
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
            // All-blank text leaves start at end + 1, which gives an empty string.
            String trimmed = sequence.subSequence(start, end + 1).toString();
            TextView element = tv_words.element;
            // The counter shows the trimmed text's weight in the 600-unit limit of the input filter
            // (a Chinese character counts 2), halved and rounded up, over 300.
            String count = String.format(Locale.CHINA, "%d/300", Arrays.copyOf(new Object[]{Integer.valueOf((trimmed.length() + trimmed.replaceAll("[^\\u4e00-\\u9fa5]", "").length() + 1) / 2)}, 1));
            element.setText(count);
            // Submit stays disabled for empty or all-blank text.
            btn_submit.element.setEnabled(!TextUtils.isEmpty(trimmed));
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
