package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import livedata.MutableLiveData;

/**
 * Creates an empty holder for a string response the first time it is read; one shared instance is
 * reused.
 */
final class StringSourceFactory extends LambdaBase<MutableLiveData<Respond<String>>> implements ZeroArgFunction<MutableLiveData<Respond<String>>> {
   public static final StringSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Respond<String>> invoke() {
      return new MutableLiveData<>();
   }

   StringSourceFactory() {
      super(0);
   }

   static {
      StringSourceFactory factory = new StringSourceFactory();
      INSTANCE = factory;
   }
}
