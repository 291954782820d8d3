package app.viewmodel;

import runtime.LambdaBase;

import functions.ZeroArgFunction;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

import livedata.MutableLiveData;

/**
 * Creates an empty holder the first time the book pick live data is read; a single shared instance
 * is reused.
 */
final class BookPickSourceFactory extends LambdaBase<MutableLiveData<BookPick>> implements ZeroArgFunction<MutableLiveData<BookPick>> {
   public static final BookPickSourceFactory INSTANCE;

   @Override
   public final MutableLiveData<BookPick> invoke() {
      return new MutableLiveData<>();
   }

   BookPickSourceFactory() {
      super(0);
   }

   static {
      BookPickSourceFactory factory = new BookPickSourceFactory();
      INSTANCE = factory;
   }
}
