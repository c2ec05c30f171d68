package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * inc_YN(Reg, [A, P, Y, Alloc], State): Reg is y(Y), an array register, and State has Y + 1.
 */
final class PRED_inc_YN_3 extends Predicate.P3 {
    static final SymbolTerm REG = SymbolTerm.intern("y", 1);

    public PRED_inc_YN_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Index 2 is Y: with Y = 0, Reg is y(0) and the new state holds 1.
        return PRED_inc_PN_3.inc(engine, 2, REG, arg1, arg2, arg3, cont);
    }
}
