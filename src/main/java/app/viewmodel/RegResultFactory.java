/*
 * Creates the empty live data behind RegisterViewModel's regResult$delegate, built on the first
 * read through getRegResult or register's reply.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

final class RegResultFactory extends Lambda<MutableLiveData<Resp<String>>> implements Function0<MutableLiveData<Resp<String>>> {
   public static final RegResultFactory INSTANCE = new RegResultFactory();

   RegResultFactory() {
      // Arity 0 matches invoke, which takes no arguments, as Function0 requires.
      super(0);
   }

   @Override
   public final MutableLiveData<Resp<String>> invoke() {
      return new MutableLiveData<>();
   }
}
