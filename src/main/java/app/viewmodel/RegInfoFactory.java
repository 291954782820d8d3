package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.RegInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazily creates the live data for registration info behind regInfoResult$delegate, filled by
 * loadRegInfo.
 */
final class RegInfoFactory extends i_2<f2.i_2<Resp<RegInfo>>> implements ad.a_2<f2.i_2<Resp<RegInfo>>> {
   public static final RegInfoFactory INSTANCE = new RegInfoFactory();

   RegInfoFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Resp<RegInfo>> b() {
      return new f2.i_2<>();
   }
}
