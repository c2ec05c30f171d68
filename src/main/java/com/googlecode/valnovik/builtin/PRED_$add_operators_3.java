/*
 * Changes the shared operator table PRED_current_op_3.TABLE. The type T is first mapped to its
 * class through $op_specifier. Each atom of the list is then stored under the key "<class>
 * <name>". A new definition therefore replaces the one of the same class, and a definition of
 * another class for the same atom is kept.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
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
 * add_operators(Names, P, T): makes each atom of Names an operator of priority P and type T,
 * replacing the one of the same class; priority 0 removes it.
 */
final class PRED_$add_operators_3 extends Predicate.P3 {
    /**
     * Functor of domain_error(operator_specifier, T). This error is thrown before any table change
     * when T has no class.
     */
    static final SymbolTerm DOMAIN_ERROR = SymbolTerm.intern("domain_error", 2);

    public PRED_$add_operators_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term p = arg2.dereference();
        Term t = arg3.dereference();
        VariableTerm cls = new VariableTerm(engine);
        if (!PRED_current_op_3.once(engine, "$op_specifier", t, cls))
            throw new BuiltinException(new StructureTerm(DOMAIN_ERROR,
                new Term[] {SymbolTerm.intern("operator_specifier"), t}));
        for (Term l = arg1.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
            String key = cls.dereference() + " " + ((SymbolTerm) ((ListTerm) l).car().dereference()).name();
            // Priority 0 removes the key, and any other priority stores an OP term of P, T and the
            // atom. For example, with class C and atom foo the key is "C foo".
            if (((IntegerTerm) p).intValue() == 0)
                PRED_current_op_3.TABLE.remove(key);
            else
                PRED_current_op_3.TABLE.put(key, new StructureTerm(PRED_current_op_3.OP,
                    new Term[] {p, t, ((ListTerm) l).car().dereference()}));
        }
        return cont;
    }
}
