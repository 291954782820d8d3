package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.model.entity.WxPay;

/**
 * Lazily creates the live data for WeChat payment details held in wxPayInfo$delegate.
 */
final class WxPayInfoFactory extends i_2<f2.i_2<Resp<WxPay>>> implements ad.a_2<f2.i_2<Resp<WxPay>>> {
   public static final WxPayInfoFactory INSTANCE = new WxPayInfoFactory();

   WxPayInfoFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Resp<WxPay>> b() {
      return new f2.i_2<>();
   }
}
