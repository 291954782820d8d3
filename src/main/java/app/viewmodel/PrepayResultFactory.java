package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazily creates a live data of Resp rather than Respond for prepayResult$delegate.
 */
final class PrepayResultFactory extends i_2<f2.i_2<Resp<String>>> implements ad.a_2<f2.i_2<Resp<String>>> {
   public static final PrepayResultFactory INSTANCE = new PrepayResultFactory();

   PrepayResultFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Resp<String>> b() {
      return new f2.i_2<>();
   }
}
