/*
 * Builds one Java field declaration listing arg5 up to argN and writes it to Out with write/2;
 * arities of four or less write nothing and go straight on.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * $dummy_18(Arity, Out): writes the fields of the arguments past the fourth, which the base class
 * Predicate.P4 has no room for.
 */
final class PRED_$dummy_18_am2j$002Epl_2 extends Predicate.P2 {
    public PRED_$dummy_18_am2j$002Epl_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        int n = ((IntegerTerm) arg1.dereference()).intValue();
        if (n <= 4)
            return cont;
        StringBuilder sb = new StringBuilder("    private final Term arg5");
        // For arity 6 the text is "    private final Term arg5, arg6;", and for arity 5 it lists
        // only arg5.
        for (int i = 6; i <= n; i++)
            sb.append(", arg").append(i);
        return new PRED_write_2(arg2, SymbolTerm.intern(sb.append(';').toString()), cont);
    }
}
