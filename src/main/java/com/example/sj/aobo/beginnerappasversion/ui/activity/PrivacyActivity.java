/*
 * Shows the privacy policy page in a WebView after styling the status bar with ImmersionBar.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sj.aobo.beginnerappasversion.R;
import com.gyf.immersionbar.ImmersionBar;

public final class PrivacyActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_privacy);
      // Fits content to the system windows, keeps action bar support, and uses dark status-bar
      // icons over the primary colour.
      ImmersionBar.with(this).fitsSystemWindows(true).supportActionBar(true).statusBarDarkFont(true).statusBarColor(R.color.colorPrimary).init();
      WebView webView = (WebView)this.findViewById(R.id.webView);
      // Loads a fixed remote page with the WebView's default settings.
      webView.loadUrl("http://www.training-portal.example/app/privacy.html");
   }
}
