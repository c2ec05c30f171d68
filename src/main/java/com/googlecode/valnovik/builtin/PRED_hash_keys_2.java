/*
 * Unifies the second argument with a proper list of the keys of the table found for the first
 * argument.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;

/**
 * The list of the keys of the table a1, in the order they were first stored.
 */
public final class PRED_hash_keys_2 extends Predicate.P2 {
    public PRED_hash_keys_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The keys are copied in the table's keySet iteration order.
        ArrayList<Term> keys = new ArrayList<Term>(PRED_$new_internal_database_1.table(arg1).keySet());
        Term list = SymbolTerm.intern("[]");
        // Built from the last key backwards, so the list keeps that order: keys k1, k2 give
        // [k1,k2], and an empty table gives [].
        for (int i = keys.size() - 1; i >= 0; i--)
            list = new ListTerm(keys.get(i), list);
        if (!arg2.unify(list, engine.trail))
            return engine.fail();
        return cont;
    }
}
