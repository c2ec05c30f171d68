package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * write_predicate_base_class(Arity, Out): writes the class an entry of that arity extends;
 * arities past 4 keep the rest of their arguments in fields of their own.
 */
final class PRED_write_predicate_base_class_2 extends Predicate.P2 {
    public PRED_write_predicate_base_class_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term a = arg1.dereference();
        // A non-integer arity, including an unbound one, raises a type error instead of failing.
        if (!a.isInteger())
            throw new IllegalTypeException("integer", a);
        // The arity is capped at 4. Arity 7 gives Predicate.P4, arity 2 gives Predicate.P2, and 0
        // or below gives plain Predicate.
        int n = Math.min(((IntegerTerm) a).intValue(), 4);
        String base = n <= 0 ? "Predicate" : "Predicate.P" + n;
        return new PRED_write_2(arg2, SymbolTerm.intern(base), cont);
    }
}
