package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * get_closure(Goal, Package, Module:G): a goal known at compile time, qualified with the package
 * unless it names its module itself; a variable or a number fails, so it is passed as a term.
 */
final class PRED_get_closure_3 extends Predicate.P3 {
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);

    public PRED_get_closure_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term g = arg1.dereference();
        // An unqualified goal takes the package as given, without dereferencing.
        Term m = arg2;
        // Nested qualifications unwrap to the innermost: m1:(m2:G) gives m2:G.
        while (g.isStructure() && ((StructureTerm) g).functor() == COLON) {
            m = ((StructureTerm) g).args()[0].dereference();
            g = ((StructureTerm) g).args()[1].dereference();
            // A module that is not an atom, such as a variable, fails.
            if (!m.isSymbol())
                return engine.fail();
        }
        if (!g.isSymbol() && !g.isStructure())
            return engine.fail();
        return arg3.unify(new StructureTerm(COLON, new Term[] {m, g}), engine.trail) ? cont : engine.fail();
    }
}
