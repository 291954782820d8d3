/*
 * Creates the empty live data behind PaymentViewModel's aliPayResult$delegate, where LazyKt.lazy
 * calls invoke once, on the first read of that Lazy.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

final class AliPayResultFactory extends Lambda<MutableLiveData<Respond<String>>> implements Function0<MutableLiveData<Respond<String>>> {
   /**
    * A single stateless instance serves every view model, since invoke returns a new object on
    * each call.
    */
   public static final AliPayResultFactory INSTANCE = new AliPayResultFactory();

   AliPayResultFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Respond<String>> invoke() {
      return new MutableLiveData<>();
   }
}
