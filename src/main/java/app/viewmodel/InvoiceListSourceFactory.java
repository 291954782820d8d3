package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import livedata.MutableLiveData;

import java.util.List;

/**
 * Creates an empty holder for the invoice list response the first time it is read; one shared
 * instance is reused.
 */
final class InvoiceListSourceFactory extends LambdaBase<MutableLiveData<Respond<List<Invoice>>>> implements ZeroArgFunction<MutableLiveData<Respond<List<Invoice>>>> {
   public static final InvoiceListSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Respond<List<Invoice>>> invoke() {
      return new MutableLiveData<>();
   }

   InvoiceListSourceFactory() {
      super(0);
   }

   static {
      InvoiceListSourceFactory factory = new InvoiceListSourceFactory();
      INSTANCE = factory;
   }
}
