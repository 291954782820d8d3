/*
 * Declares the views of a user menu screen and the User variable. These are ten TextViews (six of
 * them filled from a User by the subclass), four LinearLayouts, and seventeen MaterialButtons that
 * receive no bound value. The subclass passes every view through the constructor and implements
 * setUser. getUser returns the last User stored, or null before any setUser.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.sj.aobo.beginnerappasversion.model.entity.User;
import com.google.android.material.button.MaterialButton;

public abstract class UserMenuBinding extends ViewDataBinding {
  public final TextView tvLxdh;

  public final LinearLayout phoneLayout;

  public final TextView phoneTxt;

  public final TextView tvCreateDate;

  public final LinearLayout pointLayout;

  public final TextView pointTxt;

  public final MaterialButton roundBook;

  public final MaterialButton roundCheckStudy;

  public final MaterialButton roundEinvoice;

  public final MaterialButton roundFeedback;

  public final MaterialButton roundOpenPdf;

  public final MaterialButton roundPay;

  public final MaterialButton roundPayDeposit;

  public final MaterialButton roundPayOutline;

  public final MaterialButton roundQr;

  public final MaterialButton roundRecord;

  public final MaterialButton roundReg;

  public final MaterialButton roundReservation;

  public final MaterialButton roundReview;

  public final MaterialButton roundStudyDetail;

  public final MaterialButton roundSubject4;

  public final MaterialButton roundTrainingContract;

  public final MaterialButton roundTwoHour;

  public final TextView tvZjcx;

  public final LinearLayout schoolLayout;

  public final TextView schoolTxt;

  public final TextView tvType;

  public final LinearLayout typeLayout;

  public final TextView typeTxt;

  public final TextView tvUsername;

  public final TextView tvIdNumber;

  /**
   * Holds the last User passed to setUser; getUser returns it unchanged.
   */
  protected User mUser;

  /**
   * Thirty-one views follow _localFieldCount. The subclass's argument order decides which layout
   * view lands in each field, so swapping two arguments of the same type binds the wrong view with
   * no error, while incompatible types fail on the subclass's cast.
   */
  protected UserMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLxdh, LinearLayout phoneLayout, TextView phoneTxt, TextView tvCreateDate,
      LinearLayout pointLayout, TextView pointTxt, MaterialButton roundBook,
      MaterialButton roundCheckStudy, MaterialButton roundEinvoice, MaterialButton roundFeedback,
      MaterialButton roundOpenPdf, MaterialButton roundPay, MaterialButton roundPayDeposit,
      MaterialButton roundPayOutline, MaterialButton roundQr, MaterialButton roundRecord,
      MaterialButton roundReg, MaterialButton roundReservation, MaterialButton roundReview,
      MaterialButton roundStudyDetail, MaterialButton roundSubject4,
      MaterialButton roundTrainingContract, MaterialButton roundTwoHour, TextView tvZjcx,
      LinearLayout schoolLayout, TextView schoolTxt, TextView tvType, LinearLayout typeLayout,
      TextView typeTxt, TextView tvUsername, TextView tvIdNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLxdh = tvLxdh;
    this.phoneLayout = phoneLayout;
    this.phoneTxt = phoneTxt;
    this.tvCreateDate = tvCreateDate;
    this.pointLayout = pointLayout;
    this.pointTxt = pointTxt;
    this.roundBook = roundBook;
    this.roundCheckStudy = roundCheckStudy;
    this.roundEinvoice = roundEinvoice;
    this.roundFeedback = roundFeedback;
    this.roundOpenPdf = roundOpenPdf;
    this.roundPay = roundPay;
    this.roundPayDeposit = roundPayDeposit;
    this.roundPayOutline = roundPayOutline;
    this.roundQr = roundQr;
    this.roundRecord = roundRecord;
    this.roundReg = roundReg;
    this.roundReservation = roundReservation;
    this.roundReview = roundReview;
    this.roundStudyDetail = roundStudyDetail;
    this.roundSubject4 = roundSubject4;
    this.roundTrainingContract = roundTrainingContract;
    this.roundTwoHour = roundTwoHour;
    this.tvZjcx = tvZjcx;
    this.schoolLayout = schoolLayout;
    this.schoolTxt = schoolTxt;
    this.tvType = tvType;
    this.typeLayout = typeLayout;
    this.typeTxt = typeTxt;
    this.tvUsername = tvUsername;
    this.tvIdNumber = tvIdNumber;
  }

  public abstract void setUser(User user);

  /**
   * Not overridden in the shown subclass, so it returns mUser exactly as setUser stored it.
   */
  public User getUser() {
    return mUser;
  }
}
