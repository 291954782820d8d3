package com.example.sj.aobo.beginnerappasversion.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory for the book pick holder. It takes no arguments, and each call to invoke() creates a new
 * empty holder.
 */
final class BookPickSupplier extends Lambda<MutableLiveData<Resp<BookPick>>> implements Function0<MutableLiveData<Resp<BookPick>>> {
    final public static BookPickSupplier INSTANCE = new BookPickSupplier();

    BookPickSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData<Resp<BookPick>> invoke() {
        return new MutableLiveData<>();
    }
}
