/*
 * Turns the code list into a path string, creates its parent directories, then opens the file for
 * writing through open/3, which binds Out.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_open_3;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.io.File;

/**
 * am2j_open(Path, Out): opens for writing the file whose path has the codes Path, making its
 * directory first.
 */
final class PRED_am2j_open_2 extends Predicate.P2 {
    static final SymbolTerm WRITE = SymbolTerm.intern("write");

    public PRED_am2j_open_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        String path = PRED_write_class_name_2.text(arg1);
        File dir = new File(path).getParentFile();
        // A path with no directory part, such as Foo.java, has no parent, so no directory is made;
        // mkdirs does nothing for a directory that already exists.
        if (dir != null)
            dir.mkdirs();
        return new PRED_open_3(SymbolTerm.intern(path), WRITE, arg2, cont);
    }
}
