package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazily creates the live data for registration results behind regResult$delegate.
 */
final class RegResultFactory extends i_2<f2.i_2<Resp<String>>> implements ad.a_2<f2.i_2<Resp<String>>> {
   public static final RegResultFactory INSTANCE = new RegResultFactory();

   RegResultFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Resp<String>> b() {
      return new f2.i_2<>();
   }
}
