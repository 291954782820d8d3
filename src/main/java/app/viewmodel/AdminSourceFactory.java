/*
 * Each call to invoke returns a new, empty MutableLiveData for admin responses. The single
 * INSTANCE is passed to LazyKt.lazy, so the holder is only created on first access.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import androidx.lifecycle.MutableLiveData;

final class AdminSourceFactory extends Lambda<MutableLiveData<Resp<Admin>>> implements Function0<MutableLiveData<Resp<Admin>>> {
   public static final AdminSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<Admin>> invoke() {
      return new MutableLiveData<>();
   }

   AdminSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new AdminSourceFactory();
   }
}
