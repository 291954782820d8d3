package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Supplies the live data behind resetResult$delegate on first access; super(0) gives the arity of
 * a function that takes no arguments.
 */
final class ResetResultFactory extends i_2<f2.i_2<Respond<Object>>> implements ad.a_2<f2.i_2<Respond<Object>>> {
   public static final ResetResultFactory INSTANCE = new ResetResultFactory();

   ResetResultFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Respond<Object>> b() {
      return new f2.i_2<>();
   }
}
