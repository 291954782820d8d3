package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import livedata.MutableLiveData;

/**
 * Creates an empty holder for a string result response the first time it is read; one shared
 * instance is reused.
 */
final class ResultSourceFactory extends LambdaBase<MutableLiveData<Resp<String>>> implements ZeroArgFunction<MutableLiveData<Resp<String>>> {
   public static final ResultSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<String>> invoke() {
      return new MutableLiveData<>();
   }

   ResultSourceFactory() {
      super(0);
   }

   static {
      ResultSourceFactory factory = new ResultSourceFactory();
      INSTANCE = factory;
   }
}
