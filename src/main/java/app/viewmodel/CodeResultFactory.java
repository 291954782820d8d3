/*
 * Creates the empty live data behind PasswordViewModel's codeResult$delegate, which LazyKt.lazy
 * builds once, on the first call to getCodeResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

final class CodeResultFactory extends Lambda<MutableLiveData<Respond<String>>> implements Function0<MutableLiveData<Respond<String>>> {
   public static final CodeResultFactory INSTANCE = new CodeResultFactory();

   CodeResultFactory() {
      // Arity 0 matches invoke, which takes no arguments, as Function0 requires.
      super(0);
   }

   @Override
   public final MutableLiveData<Respond<String>> invoke() {
      return new MutableLiveData<>();
   }
}
