/*
 * Checks the arguments of op/3 and then passes the same three terms and the continuation to
 * PRED_$op2_3, which defines the operators.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * op(P, T, N): checks the priority and the type, then defines N, an atom or a list of atoms.
 */
public final class PRED_op_3 extends Predicate.P3 {
    public PRED_op_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term p = arg1.dereference();
        Term t = arg2.dereference();
        // All three arguments are checked for being unbound before any type is checked, so op(X,
        // 1, foo) gives an instantiation error rather than a type error.
        if (p.isVariable() || t.isVariable() || arg3.dereference().isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        if (!p.isInteger())
            throw new IllegalTypeException("integer", p);
        if (!t.isSymbol())
            throw new IllegalTypeException("atom", t);
        int n = ((IntegerTerm) p).intValue();
        // The priority must lie in 0..1200 inclusive; -1 or 1201 raise
        // domain_error(operator_priority, P). The type is checked here only for being an atom.
        if (n < 0 || n > 1200)
            throw new BuiltinException(new StructureTerm(PRED_$add_operators_3.DOMAIN_ERROR,
                new Term[] {SymbolTerm.intern("operator_priority"), p}));
        return new PRED_$op2_3(p, t, arg3, cont);
    }
}
