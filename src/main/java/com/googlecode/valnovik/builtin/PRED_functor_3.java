/*
 * Implements functor/3 in both directions. When the first argument is bound, its name and arity
 * are read off and unified with the other two arguments. A list cell counts as '.'/2, and an
 * atomic term counts as itself with arity 0. When the first argument is unbound, name and arity
 * must both be bound, and the variable is bound to a term built from them.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * functor(Term, Name, Arity).
 */
public final class PRED_functor_3 extends Predicate.P3 {
    static final SymbolTerm DOT = SymbolTerm.intern(".");

    public PRED_functor_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (!t.isVariable()) {
            Term name = t;
            int arity = 0;
            // List cells are tested before structures because they are a separate term type; [a|b]
            // gives name '.' and arity 2.
            if (t.isList()) {
                name = DOT;
                arity = 2;
            } else if (t.isStructure()) {
                // The name is interned again with no arity, so it comes back as a plain atom:
                // foo(a,b) gives foo and 2.
                name = SymbolTerm.intern(((StructureTerm) t).functor().name());
                arity = ((StructureTerm) t).args().length;
            }
            if (!arg2.unify(name, engine.trail) || !arg3.unify(new IntegerTerm(arity), engine.trail))
                return engine.fail();
            return cont;
        }
        Term name = arg2.dereference();
        Term arity = arg3.dereference();
        if (name.isVariable() || arity.isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        if (!arity.isInteger())
            throw new IllegalTypeException("integer", arity);
        int n = ((IntegerTerm) arity).intValue();
        // With arity 0 the name is bound as it is and need not be an atom, so functor(X, 3, 0)
        // binds X to 3.
        if (n == 0) {
            ((VariableTerm) t).bind(name, engine.trail);
            return cont;
        }
        if (!name.isSymbol())
            throw new IllegalTypeException("atom", name);
        // Example: functor(X, f, 2) binds X to f(_,_) with fresh variables; functor(X, '.', 2)
        // gives a list cell, because the interned name is identical to DOT.
        Term[] args = new Term[n];
        for (int i = 0; i < n; i++)
            args[i] = new VariableTerm(engine);
        ((VariableTerm) t).bind(name == DOT && n == 2 ? new ListTerm(args[0], args[1])
            : new StructureTerm(SymbolTerm.intern(((SymbolTerm) name).name(), n), args), engine.trail);
        return cont;
    }
}
