package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * assert_copts(Opt) :- copt_expr(Opt), assert(pl2am:pl2am_flag(Opt)).
 * Records a compile option, such as rc(F, A) for a predicate whose last call jumps back to its top.
 */
final class PRED_assert_copts_1 extends Predicate.P1 {
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm PACKAGE = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
    static final SymbolTerm FLAG = SymbolTerm.intern("pl2am_flag", 1);

    public PRED_assert_copts_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The clause is qualified with the pl2am package, so assert stores it under that package's
        // pl2am_flag/1.
        Term flag = new StructureTerm(COLON, new Term[] {PACKAGE, new StructureTerm(FLAG, new Term[] {arg1})});
        // copt_expr runs first, so an option it rejects fails the call and asserts nothing.
        return new PRED_copt_expr_1(arg1, new PRED_assert_1(flag, cont));
    }
}
