/*
 * Writes the package term to the stream unchanged through write/2. Because write/2 takes the
 * stream first, the two arguments are passed in swapped order.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * write_package(Package, Out): writes the package name as Java source names it.
 */
final class PRED_write_package_2 extends Predicate.P2 {
    public PRED_write_package_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_write_2(arg2, arg1, cont);
    }
}
