/*
 * Resolves the argument to a predicate indicator and a package through
 * $term_to_predicateindicator_5, then removes that indicator's entry from the package's clause
 * table.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Removes the dynamic predicate a1 (Name/Arity or Pkg:Name/Arity) with all its clauses, so that
 * calling it is an existence error again.
 */
public final class PRED_abolish_1 extends Predicate.P1 {
    public PRED_abolish_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // indicator and pkg start as fresh variables that the resolving step binds; the
        // continuation below runs only after that and reads them dereferenced.
        final Term indicator = new VariableTerm(engine);
        final Term pkg = new VariableTerm(engine);
        return new PRED_$term_to_predicateindicator_5(arg1, indicator, PRED_$new_internal_database_1.USER, pkg,
            new StructureTerm(SymbolTerm.intern("abolish", 1), new Term[] {arg1}), new Operation() {
                public Operation exec(Prolog engine) {
                    // Removing a key that is absent leaves the map unchanged, so abolishing a
                    // predicate with no stored entry still succeeds.
                    PRED_$new_internal_database_1.table(pkg).remove(indicator.dereference());
                    return cont;
                }
            });
    }
}
