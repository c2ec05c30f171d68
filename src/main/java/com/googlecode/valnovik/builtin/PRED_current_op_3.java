/*
 * Holds the operator table and enumerates it. A static block loads the standard operators through
 * the $add_operators builtin. exec filters the table by name when N is bound, builds a list of the
 * op/3 entries in table order and hands matching to $builtin_member_2 with op(P,T,N). lookup,
 * priority and type read the table for other code.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * current_op(P, T, N), on backtracking. The operator table holds op(P, T, N) under the class of T
 * (prefix, infix or postfix) and N: a name has at most one operator of each class.
 */
public final class PRED_current_op_3 extends Predicate.P3 {
    /**
     * Keyed by class and name joined by one space, the form lookup builds; insertion order is the
     * order in which current_op enumerates entries.
     */
    static final LinkedHashMap<String, StructureTerm> TABLE = new LinkedHashMap<String, StructureTerm>();
    static final SymbolTerm OP = SymbolTerm.intern("op", 3);
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    /**
     * Each line is a priority, a type, then the names it applies to, separated by single spaces,
     * so "200 xfx **" makes ** an xfx operator of priority 200.
     */
    private static final String[] STANDARD = {
        "1200 xfx :- -->", "1200 fx :- ?-", "1100 xfy ; |", "1050 xfy ->", "1000 xfy ,",
        "1150 fx dynamic discontiguous initialization meta_predicate multifile public package import mode",
        "900 fy \\+", "700 xfx = \\= == \\== @< @> @=< @>= =.. is =:= =\\= < > =< >=", "600 xfy :",
        "500 yfx + - /\\ \\/ xor", "400 yfx * / // rem mod << >> div", "200 xfx **", "200 xfy ^",
        "200 fy - + \\"};

    static {
        // The loading queries run on a private engine, since static initialisation has no caller's
        // engine.
        Prolog engine = new Prolog();
        for (String line : STANDARD) {
            String[] w = line.split(" ");
            Term names = NIL;
            // Words from the last down to index 2 are consed, so the names keep their written
            // order, e.g. "1200 fx :- ?-" gives [:-, ?-].
            for (int i = w.length - 1; i > 1; i--)
                names = new ListTerm(SymbolTerm.intern(w[i]), names);
            once(engine, "$add_operators", names, new IntegerTerm(Integer.parseInt(w[0])), SymbolTerm.intern(w[1]));
        }
    }

    public PRED_current_op_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term n = arg3.dereference();
        // A copy of the current values, so the list passed on does not follow later changes to the
        // table.
        ArrayList<StructureTerm> ops = new ArrayList<StructureTerm>(TABLE.values());
        Term list = NIL;
        // Walks backwards so consing keeps table order; only a bound N filters, compared by
        // reference, and P and T are left to unification.
        for (int i = ops.size() - 1; i >= 0; i--)
            if (n.isVariable() || n == ops.get(i).args()[2])
                list = new ListTerm(ops.get(i), list);
        return new PRED_$builtin_member_2(new StructureTerm(OP, new Term[] {arg1, arg2, arg3}), list, cont);
    }

    /** The operator of the class ("prefix", "infix" or "postfix") named name; null if none. */
    static StructureTerm lookup(String cls, String name) {
        return TABLE.get(cls + " " + name);
    }

    static int priority(StructureTerm op) {
        // Casts without a check, so every stored entry must be op(Integer, Symbol, Name), as type
        // also expects.
        return ((IntegerTerm) op.args()[0]).intValue();
    }

    static String type(StructureTerm op) {
        return ((SymbolTerm) op.args()[1]).name();
    }

    /** Query.once of a builtin. */
    static boolean once(Prolog engine, String name, Term... args) {
        // True when the builtin succeeds at least once; the static block ignores the result.
        return Query.once(engine, Query.BUILTIN, name, args);
    }
}
