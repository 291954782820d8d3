package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Einvoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import livedata.MutableLiveData;

import java.util.List;

/**
 * Creates an empty holder for an electronic invoice list response the first time it is read; one
 * shared instance is reused.
 */
final class EinvoiceSourceFactory extends LambdaBase<MutableLiveData<Resp<List<Einvoice>>>> implements ZeroArgFunction<MutableLiveData<Resp<List<Einvoice>>>> {
   public static final EinvoiceSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<List<Einvoice>>> invoke() {
      return new MutableLiveData<>();
   }

   EinvoiceSourceFactory() {
      super(0);
   }

   static {
      EinvoiceSourceFactory factory = new EinvoiceSourceFactory();
      INSTANCE = factory;
   }
}
