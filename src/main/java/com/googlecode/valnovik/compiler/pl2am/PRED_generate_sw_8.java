package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.ArrayList;

/**
 * generate_sw(Clauses, Pred, Tag, Label, Table0, Table, Code0, Code): Label is where the switch on
 * the first argument of Pred goes for an argument of type Tag (var, int, flo, con, str, lis, or
 * otherwise for a constant that no hash key holds). Clauses are [[ClauseLabel, FirstArg]|...];
 * those whose first argument can match Tag are kept, and generate_sw1/8 makes the label and its
 * code. Table holds the Label-Clauses pairs already made, so equal clause sets share one label.
 */
final class PRED_generate_sw_8 extends Predicate.P4 {
    private final Term arg5, arg6, arg7, arg8;

    public PRED_generate_sw_8(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Term a8,
                              Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        arg7 = a7;
        arg8 = a8;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        ArrayList<Term> selected = new ArrayList<Term>();
        // A clause is kept when the helper query accepts Tag together with the clause's own tag.
        // Kept clauses stay in order.
        for (Term c : PRED_count_unique_hash_3.elements(arg1))
            if (Query.once(engine, PRED_pl2am_3.PACKAGE, "$dummy_13_pl2am.pl", arg3,
                SymbolTerm.intern(PRED_count_unique_hash_3.tag(c))))
                selected.add(c);
        // The selected list, which may be [], replaces Clauses. The other seven arguments pass to
        // generate_sw1 unchanged.
        return new PRED_generate_sw1_8(PRED_count_unique_hash_3.list(selected, PRED_count_unique_hash_3.NIL),
            arg2, arg3, arg4, arg5, arg6, arg7, arg8, cont);
    }
}
