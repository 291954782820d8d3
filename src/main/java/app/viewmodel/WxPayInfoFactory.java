/*
 * Creates an empty live data of Resp<WxPay> for PaymentViewModel's wxPayInfo$delegate, built only
 * when that Lazy is first read.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.WxPay;

final class WxPayInfoFactory extends Lambda<MutableLiveData<Resp<WxPay>>> implements Function0<MutableLiveData<Resp<WxPay>>> {
   /**
    * One stateless instance serves every view model, since invoke returns a separate live data on
    * each call.
    */
   public static final WxPayInfoFactory INSTANCE = new WxPayInfoFactory();

   WxPayInfoFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Resp<WxPay>> invoke() {
      return new MutableLiveData<>();
   }
}
