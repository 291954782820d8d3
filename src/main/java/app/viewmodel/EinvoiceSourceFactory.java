/*
 * Each invoke yields a new, empty MutableLiveData for a Resp wrapping a list of Einvoice entries.
 * The one shared INSTANCE serves LazyKt.lazy, which calls it once on first access.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Einvoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

final class EinvoiceSourceFactory extends Lambda<MutableLiveData<Resp<List<Einvoice>>>> implements Function0<MutableLiveData<Resp<List<Einvoice>>>> {
   public static final EinvoiceSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<List<Einvoice>>> invoke() {
      return new MutableLiveData<>();
   }

   EinvoiceSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new EinvoiceSourceFactory();
   }
}
