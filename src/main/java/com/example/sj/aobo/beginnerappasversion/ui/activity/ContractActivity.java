package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sj.aobo.beginnerappasversion.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shows the user agreement page in a WebView, with the same status bar as the privacy page.
 */
public final class ContractActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_contract);
      ImmersionBar.with(this).fitsSystemWindows(true).supportActionBar(true).statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
      WebView webView = (WebView)this.findViewById(R.id.webView);
      // No WebViewClient is set and JavaScript stays at its default of off, so the page shows
      // without scripts.
      webView.loadUrl("http://www.training-portal.example/app/agreement.html");
   }
}
