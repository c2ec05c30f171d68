/*
 * Reads one term from the user input stream through PRED_read_2.read, then turns the VARIABLES
 * table that read leaves behind into a list of Name = Var pairs. The term is unified first, so on
 * failure no option is looked at. After that, each variable_names(Vs) in the option list is
 * unified with the pairs, and every other option is passed over.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;
import java.util.Map;

/**
 * read_term(Term, Options) from standard input; the option variable_names(Vs) gives Vs the list
 * of Name = Var for the named variables of the term.
 */
public final class PRED_read_term_2 extends Predicate.P2 {
    static final SymbolTerm VARIABLE_NAMES = SymbolTerm.intern("variable_names", 1);
    static final SymbolTerm EQ = SymbolTerm.intern("=", 2);

    public PRED_read_term_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg1.unify(PRED_read_2.read(engine, PRED_open_3.input(PRED_open_3.USER_INPUT)), engine.trail))
            return engine.fail();
        // The table is a LinkedHashMap, so the entries come in the order they were entered;
        // copying them into a list allows walking it backwards.
        ArrayList<Map.Entry<Term, Term>> named = new ArrayList<Map.Entry<Term, Term>>(
            PRED_$new_internal_database_1.table(PRED_read_2.VARIABLES).entrySet());
        Term names = PRED_read_2.NIL;
        // The list is built from the last entry back so it keeps table order; the NEW_VARIABLE
        // entry is not a name and is skipped.
        for (int i = named.size() - 1; i >= 0; i--)
            if (named.get(i).getKey() != PRED_read_2.NEW_VARIABLE)
                names = new ListTerm(new StructureTerm(EQ,
                    new Term[] {named.get(i).getKey(), named.get(i).getValue()}), names);
        // Walking stops at the first tail that is not a list cell, so an unbound or partial option
        // list is read only as far as it goes.
        for (Term l = arg2.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
            Term o = ((ListTerm) l).car().dereference();
            if (o.isStructure() && ((StructureTerm) o).functor() == VARIABLE_NAMES
                && !((StructureTerm) o).args()[0].unify(names, engine.trail))
                return engine.fail();
        }
        return cont;
    }
}
