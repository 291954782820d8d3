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

public final class AddressActivity extends AppCompatActivity {
    private static final void onSubmitClick(ObjectRef ed_address, AddressActivity activity, View view) {
        Intent intent = new Intent();
        // The address is trimmed before it goes back, so surrounding whitespace never reaches the
        // caller.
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
        // A missing "addr" extra gives null, which leaves the field empty.
        String stringExtra = getIntent().getStringExtra("addr");
        ((TextView) ed_address.element).setText(stringExtra);
        // The limit is 600 weighted units; one Chinese character counts as two, e.g. 300 Chinese
        // characters fill it.
        InputFilter[] filters = {new AddressActivity.ChineseLengthFilter(600)};
        ((TextView) ed_address.element).setFilters(filters);
        ((TextView) ed_address.element).addTextChangedListener(new AddressActivity$WordCountWatcher(tv_words, btn_submit));
        AddressActivity activity = this;
        ((View) btn_submit.element).setOnClickListener(view -> onSubmitClick(ed_address, activity, view));
    }

    // Length limit in which every Chinese character counts twice
    private static final class ChineseLengthFilter implements InputFilter {
        private int maxLength;
        private String regex;

        public ChineseLengthFilter(int maxLength) {
            this.maxLength = maxLength;
            // The range U+4E00 to U+9FA5 covers the common CJK unified ideographs.
            regex = "[\\u4e00-\\u9fa5]";
        }

        private final int countChineseChars(String s) {
            Matcher matcher = Pattern.compile(regex).matcher(s);
            int count = 0;
            while (matcher.find()) {
                // The pattern has no groups, so groupCount is 0 and the inner loop adds exactly
                // one per match.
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
}
