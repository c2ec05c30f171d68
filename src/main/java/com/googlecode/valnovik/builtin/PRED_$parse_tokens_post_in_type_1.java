/*
 * Succeeds for an atom only when the $op_specifier lookup through PRED_current_op_3.once succeeds
 * and the class it binds is not prefix. A variable or any other non-atom fails at once, before any
 * lookup.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * post_in_type(T): T is the type of an infix or postfix operator.
 */
final class PRED_$parse_tokens_post_in_type_1 extends Predicate.P1 {
    public PRED_$parse_tokens_post_in_type_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Receives the class from the lookup; the class is then compared by identity with the
        // interned prefix atom.
        VariableTerm cls = new VariableTerm(engine);
        Term t = arg1.dereference();
        if (!t.isSymbol() || !PRED_current_op_3.once(engine, "$op_specifier", t, cls)
            || cls.dereference() == SymbolTerm.intern("prefix"))
            return engine.fail();
        return cont;
    }
}
