package app.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

/**
 * Supplies the live data behind codeResult$delegate; each call to b makes a new, empty instance.
 */
final class CodeResultFactory extends i_2<f2.i_2<Respond<String>>> implements ad.a_2<f2.i_2<Respond<String>>> {
   public static final CodeResultFactory INSTANCE = new CodeResultFactory();

   CodeResultFactory() {
      super(0);
   }

   @Override
   public final f2.i_2<Respond<String>> b() {
      return new f2.i_2<>();
   }
}
