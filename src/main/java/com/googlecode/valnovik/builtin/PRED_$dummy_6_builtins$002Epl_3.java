package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * \+ Goal = M:G: succeeds when Goal is not already qualified by a package.
 */
final class PRED_$dummy_6_builtins$002Epl_3 extends Predicate.P3 {
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);

    public PRED_$dummy_6_builtins$002Epl_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The choice point only serves to undo the bindings of the trial unification.
        engine.jtry0(null, null);
        // The trial unification may bind variables in arg1, arg2 and arg3.
        boolean unifies = arg1.unify(new StructureTerm(COLON, new Term[] {arg2, arg3}), engine.trail);
        // fail backtracks to the choice point just pushed and undoes those bindings. trust then
        // removes that choice point, leaving only the boolean.
        engine.fail();
        engine.trust(null);
        // An unbound goal unifies with M:G, so it fails here as well.
        return unifies ? engine.fail() : cont;
    }
}
