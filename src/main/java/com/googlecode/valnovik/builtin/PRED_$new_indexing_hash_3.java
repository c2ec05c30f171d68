package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.LinkedHashMap;

/**
 * '$new_indexing_hash'(Package, Name/Arity, Database): makes Name/Arity a dynamic predicate of the
 * package, known with no clauses until some are asserted, and binds Database to the name of the
 * table that holds its clauses.
 */
public final class PRED_$new_indexing_hash_3 extends Predicate.P3 {
    public PRED_$new_indexing_hash_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        LinkedHashMap<Term, Term> db = PRED_$new_internal_database_1.table(arg1);
        Term[] indicator = ((StructureTerm) arg2.dereference()).args();
        // The key is rebuilt from dereferenced parts, so the same Name/Arity always maps to one
        // entry.
        Term key = new StructureTerm(PRED_$clause_internal_5.SLASH,
                                     new Term[] {indicator[0].dereference(), indicator[1].dereference()});
        // putIfAbsent keeps any clauses already stored. A new predicate starts with the empty
        // list.
        db.putIfAbsent(key, PRED_$clause_internal_5.NIL);
        // Database is the package term itself, since tables are looked up by that name.
        if (!arg3.unify(arg1, engine.trail))
            return engine.fail();
        return cont;
    }
}
