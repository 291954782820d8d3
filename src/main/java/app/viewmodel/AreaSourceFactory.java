/*
 * invoke builds a fresh, empty MutableLiveData holding a list of areas on every call. The shared
 * INSTANCE lets LazyKt.lazy create that holder on first read.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Area;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

final class AreaSourceFactory extends Lambda<MutableLiveData<List<Area>>> implements Function0<MutableLiveData<List<Area>>> {
   public static final AreaSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<List<Area>> invoke() {
      return new MutableLiveData<>();
   }

   AreaSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new AreaSourceFactory();
   }
}
