/*
 * Creates an empty live data of Resp<String> for PaymentViewModel's prepayResult$delegate, built
 * only when that Lazy is first read.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

final class PrepayResultFactory extends Lambda<MutableLiveData<Resp<String>>> implements Function0<MutableLiveData<Resp<String>>> {
   /**
    * A single instance suffices because invoke holds no state and returns a new object on each
    * call.
    */
   public static final PrepayResultFactory INSTANCE = new PrepayResultFactory();

   PrepayResultFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Resp<String>> invoke() {
      return new MutableLiveData<>();
   }
}
