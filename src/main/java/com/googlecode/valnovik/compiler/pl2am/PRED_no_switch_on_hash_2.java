package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.HashSet;

/**
 * no_switch_on_hash(Clauses, Tag): the clauses of tag Tag are better tried in turn than through a
 * hash table, because Tag has no keys (var, lis, otherwise) or fewer than two of them differ.
 */
final class PRED_no_switch_on_hash_2 extends Predicate.P2 {
    public PRED_no_switch_on_hash_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term tag = arg2.dereference();
        // Tags other than int, flo, con and str succeed without looking at the clauses.
        if (!tag.isSymbol() || !"int flo con str".contains(((SymbolTerm) tag).name()))
            return cont;
        HashSet<Term> keys = new HashSet<Term>();
        for (Term c : PRED_count_unique_hash_3.elements(arg1)) {
            Term k = PRED_count_unique_hash_3.key(c);
            // Clauses with a variable first argument give no key and are not counted.
            if (k != null)
                keys.add(k);
        }
        // Succeeds for zero or one distinct key and fails for two or more.
        return keys.size() < 2 ? cont : engine.fail();
    }
}
