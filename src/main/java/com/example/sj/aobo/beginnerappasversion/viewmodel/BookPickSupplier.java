package com.example.sj.aobo.beginnerappasversion.viewmodel;

import bd.i_2;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;

/**
 * Lazy factory for the book pick holder. It takes no arguments, and each call to b() creates a new
 * empty holder.
 */
final class BookPickSupplier extends i_2<f2.i_2<Resp<BookPick>>> implements ad.a_2<f2.i_2<Resp<BookPick>>> {
    final public static BookPickSupplier INSTANCE = new BookPickSupplier();

    BookPickSupplier() {
        super(0);
    }

    @Override
    public final f2.i_2<Resp<BookPick>> b() {
        return new f2.i_2<>();
    }
}
