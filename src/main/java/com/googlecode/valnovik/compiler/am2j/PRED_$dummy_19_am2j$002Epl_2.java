/*
 * Builds the parameter list text for an entry's constructor and writes it to Out with write/2
 * before going on with the continuation.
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
 * $dummy_19(Arity, Out): writes the parameters of the constructor of an entry:
 * Term a1, ..., Term aN, Operation cont.
 */
final class PRED_$dummy_19_am2j$002Epl_2 extends Predicate.P2 {
    public PRED_$dummy_19_am2j$002Epl_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        int n = ((IntegerTerm) arg1.dereference()).intValue();
        StringBuilder sb = new StringBuilder();
        // Each argument adds "Term aI, ", so cont always comes last: arity 2 gives "Term a1, Term
        // a2, Operation cont", and arity 0 gives just "Operation cont".
        for (int i = 1; i <= n; i++)
            sb.append("Term a").append(i).append(", ");
        return new PRED_write_2(arg2, SymbolTerm.intern(sb.append("Operation cont").toString()), cont);
    }
}
