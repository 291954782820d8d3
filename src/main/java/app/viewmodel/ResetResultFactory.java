/*
 * Creates the empty live data of Respond<Object> behind PasswordViewModel's resetResult$delegate,
 * built on the first call to getResetResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

final class ResetResultFactory extends Lambda<MutableLiveData<Respond<Object>>> implements Function0<MutableLiveData<Respond<Object>>> {
   /**
    * One stateless instance serves every view model, since each invoke returns a new live data.
    */
   public static final ResetResultFactory INSTANCE = new ResetResultFactory();

   ResetResultFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Respond<Object>> invoke() {
      return new MutableLiveData<>();
   }
}
