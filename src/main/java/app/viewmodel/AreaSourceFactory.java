package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.Area;

import livedata.MutableLiveData;

import java.util.List;

/**
 * Creates an empty holder the first time the area live data is read; a single shared instance is
 * reused.
 */
final class AreaSourceFactory extends LambdaBase<MutableLiveData<List<Area>>> implements ZeroArgFunction<MutableLiveData<List<Area>>> {
   public static final AreaSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<List<Area>> invoke() {
      return new MutableLiveData<>();
   }

   AreaSourceFactory() {
      super(0);
   }

   static {
      AreaSourceFactory factory = new AreaSourceFactory();
      INSTANCE = factory;
   }
}
