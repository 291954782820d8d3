/*
 * Hands out a fresh, empty MutableLiveData for a Respond carrying a String on each invoke. The
 * single INSTANCE lets LazyKt.lazy defer its creation.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import androidx.lifecycle.MutableLiveData;

final class StringSourceFactory extends Lambda<MutableLiveData<Respond<String>>> implements Function0<MutableLiveData<Respond<String>>> {
   public static final StringSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Respond<String>> invoke() {
      return new MutableLiveData<>();
   }

   StringSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new StringSourceFactory();
   }
}
