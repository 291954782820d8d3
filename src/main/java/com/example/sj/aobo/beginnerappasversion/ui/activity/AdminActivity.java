package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import api.AccountStore;

import app.binding.AdminInfoBinding;
import app.viewmodel.AdminViewModel;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.ui.common.AdminBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.koin.java.KoinJavaComponent;

/**
 * The admin workspace: shows the signed-in admin's account, name and teaching point, and logs out.
 */
public final class AdminActivity extends AdminBaseActivity {
   private static final int HIGHLIGHT_COLOR = 0xFF1E88E5;

   /**
    * The label as it is, followed by the value in bold and highlighted; a null value leaves only
    * the label.
    */
   public static CharSequence formatHighlight(String label, String value) {
      SpannableStringBuilder builder = new SpannableStringBuilder(label);
      if (value != null) {
         int start = builder.length();
         builder.append(value);
         builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return builder;
   }

   @Override
   public BaseViewModel createViewModel() {
      return new ViewModelProvider(this).get(AdminViewModel.class);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AdminInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_admin);
      ImmersionBar.with(this).fitsSystemWindows(false).init();
      AccountStore accountStore = KoinJavaComponent.get(AccountStore.class);
      binding.setAdmin(accountStore.getAdmin());
      binding.tvAdminLogout.setOnClickListener(v -> {
         this.logout(this);
         this.finish();
      });
   }
}
