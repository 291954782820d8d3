/*
 * Produces a new, empty MutableLiveData for a BookPick on each invoke. Its INSTANCE is handed to
 * LazyKt.lazy to delay creation until first use.
 */
package app.viewmodel;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

import androidx.lifecycle.MutableLiveData;

final class BookPickSourceFactory extends Lambda<MutableLiveData<BookPick>> implements Function0<MutableLiveData<BookPick>> {
   public static final BookPickSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<BookPick> invoke() {
      return new MutableLiveData<>();
   }

   BookPickSourceFactory() {
      // Arity 0: invoke takes no arguments.
      super(0);
   }

   static {
      INSTANCE = new BookPickSourceFactory();
   }
}
