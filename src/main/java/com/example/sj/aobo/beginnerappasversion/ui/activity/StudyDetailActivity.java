/*
 * Menu screen with three entries that each open a detail activity: net study, order details and
 * site study. The activity itself is the shared click listener, and onClick picks the target class
 * by view id and starts it with an explicit intent.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.example.sj.aobo.beginnerappasversion.R;

public final class StudyDetailActivity extends AppCompatActivity implements View.OnClickListener {
   /**
    * Builds an explicit intent with no extras, so the target activity receives no data from this
    * screen.
    */
   private final void openDetail(Class<?> activityClass) {
      Intent intent = new Intent();
      intent.setClass(this, activityClass);
      this.startActivity(intent);
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      // A click from any other view id matches no case and does nothing.
      switch(v.getId()) {
      case R.id.tvNet:
         this.openDetail(NetStudyDetailActivity.class);
         break;
      case R.id.tvOrderDetail:
         this.openDetail(OrderDetailActivity.class);
         break;
      case R.id.tvSite:
         this.openDetail(SiteStudyDetailActivity.class);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_study_detail);
      View netView = this.findViewById(R.id.tvNet);
      View orderDetailView = this.findViewById(R.id.tvOrderDetail);
      View siteView = this.findViewById(R.id.tvSite);
      // All three entries share this activity as their listener, and onClick tells them apart by
      // id.
      netView.setOnClickListener(this);
      orderDetailView.setOnClickListener(this);
      siteView.setOnClickListener(this);
   }
}
