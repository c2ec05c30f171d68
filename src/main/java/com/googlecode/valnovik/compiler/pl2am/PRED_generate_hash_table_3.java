package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;
import java.util.ArrayList;

/**
 * generate_hash_table(Keys, Clauses, Table): Table is [Key-KeyClauses|...] for each of Keys, where
 * KeyClauses are the clauses, in order, whose first argument is Key or a variable.
 */
final class PRED_generate_hash_table_3 extends Predicate.P3 {
    public PRED_generate_hash_table_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The clause list is read once and scanned again for every key, so each KeyClauses keeps
        // the clause order.
        ArrayList<Term> clauses = PRED_count_unique_hash_3.elements(arg2);
        ArrayList<Term> table = new ArrayList<Term>();
        for (Term key : PRED_count_unique_hash_3.elements(arg1)) {
            ArrayList<Term> matching = new ArrayList<Term>();
            for (Term c : clauses) {
                // A null key marks a variable first argument; a fresh variable is passed in its
                // place.
                Term k = PRED_count_unique_hash_3.key(c);
                // Only the clauses of the switch's tag come here, or those of a variable, which has no key.
                if (Query.once(engine, PRED_pl2am_3.PACKAGE, "$dummy_10_pl2am.pl", key,
                    SymbolTerm.intern(PRED_count_unique_hash_3.tag(c)), k == null ? new VariableTerm(engine) : k))
                    matching.add(c);
            }
            // A key that no clause matches still gets an entry, Key-[].
            table.add(new StructureTerm(SymbolTerm.intern("-", 2),
                new Term[] {key, PRED_count_unique_hash_3.list(matching, PRED_count_unique_hash_3.NIL)}));
        }
        // Entries follow the order of Keys.
        return arg3.unify(PRED_count_unique_hash_3.list(table, PRED_count_unique_hash_3.NIL), engine.trail)
            ? cont : engine.fail();
    }
}
