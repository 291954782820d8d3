/*
 * Creates the empty live data behind PaymentViewModel's payResult$delegate, which LazyKt.lazy
 * builds on the first read of payResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

final class PayResultFactory extends Lambda<MutableLiveData<Respond<String>>> implements Function0<MutableLiveData<Respond<String>>> {
   /**
    * Sharing one instance is enough because invoke keeps no state and returns a fresh object on
    * each call.
    */
   public static final PayResultFactory INSTANCE = new PayResultFactory();

   PayResultFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Respond<String>> invoke() {
      return new MutableLiveData<>();
   }
}
