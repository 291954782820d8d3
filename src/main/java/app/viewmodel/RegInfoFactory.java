/*
 * Creates the empty live data of Resp<RegInfo> behind RegisterViewModel's regInfoResult$delegate,
 * built when getRegInfo or loadRegInfo's reply first reads it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.RegInfo;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

final class RegInfoFactory extends Lambda<MutableLiveData<Resp<RegInfo>>> implements Function0<MutableLiveData<Resp<RegInfo>>> {
   /**
    * A single stateless instance serves every view model, since each invoke returns a separate
    * live data.
    */
   public static final RegInfoFactory INSTANCE = new RegInfoFactory();

   RegInfoFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Resp<RegInfo>> invoke() {
      return new MutableLiveData<>();
   }
}
