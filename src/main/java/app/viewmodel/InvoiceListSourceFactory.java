/*
 * invoke returns a new, empty MutableLiveData for a Respond carrying a list of Invoice entries on
 * every call. InvoiceViewModel passes the shared INSTANCE to LazyKt.lazy, so the holder exists
 * only after first read.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

final class InvoiceListSourceFactory extends Lambda<MutableLiveData<Respond<List<Invoice>>>> implements Function0<MutableLiveData<Respond<List<Invoice>>>> {
   public static final InvoiceListSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Respond<List<Invoice>>> invoke() {
      return new MutableLiveData<>();
   }

   InvoiceListSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new InvoiceListSourceFactory();
   }
}
