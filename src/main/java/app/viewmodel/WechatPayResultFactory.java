package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Lazily creates the live data for the results that startPay routes for payType "2".
 */
final class WechatPayResultFactory extends i_2<f2.i_2<Respond<String>>> implements ad.a_2<f2.i_2<Respond<String>>> {
   public static final WechatPayResultFactory INSTANCE = new WechatPayResultFactory();

   WechatPayResultFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Respond<String>> b() {
      return new f2.i_2<>();
   }
}
