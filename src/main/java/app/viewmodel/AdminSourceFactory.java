package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Admin;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

import livedata.MutableLiveData;

/**
 * Creates an empty holder for the admin login response the first time it is read; one shared
 * instance is reused.
 */
final class AdminSourceFactory extends LambdaBase<MutableLiveData<Resp<Admin>>> implements ZeroArgFunction<MutableLiveData<Resp<Admin>>> {
   public static final AdminSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<Resp<Admin>> invoke() {
      return new MutableLiveData<>();
   }

   AdminSourceFactory() {
      super(0);
   }

   static {
      AdminSourceFactory factory = new AdminSourceFactory();
      INSTANCE = factory;
   }
}
