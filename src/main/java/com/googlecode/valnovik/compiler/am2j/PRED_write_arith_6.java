package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * write_arith(Op, X, Y, Z, Tab, Out): writes the test that Z unifies with the value of Op(X, Y).
 */
final class PRED_write_arith_6 extends Predicate.P4 {
    /**
     * The fifth and sixth arguments, beyond the four that P4 holds.
     */
    private final Term arg5, arg6;

    public PRED_write_arith_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        // X and Y are passed in that order as the operands, and Z is the result.
        return PRED_write_arith_5.test(arg1, new Term[] {arg2, arg3}, arg4, arg5, arg6, cont);
    }
}
