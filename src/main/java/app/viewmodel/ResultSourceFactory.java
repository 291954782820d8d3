/*
 * Every invoke creates a new, empty MutableLiveData for a Resp carrying a String. The single
 * INSTANCE is the initializer given to LazyKt.lazy.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import androidx.lifecycle.MutableLiveData;

final class ResultSourceFactory extends Lambda<MutableLiveData<Resp<String>>> implements Function0<MutableLiveData<Resp<String>>> {
   public static final ResultSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<String>> invoke() {
      return new MutableLiveData<>();
   }

   ResultSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new ResultSourceFactory();
   }
}
