package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ClosureTerm;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.HashMap;

/**
 * Runs the callable goal a4 of the package a3: the compiled predicate of that package, else the
 * builtin one, else the dynamic clauses of the package, else an existence error. a2 is the depth
 * that the debugger prints, one more for the goals of a dynamic clause's body; a1 is the goal
 * that call/1 was given, passed on to those goals.
 */
final class PRED_$meta_call_4 extends Predicate.P4 {
    /** Goals of two arguments whose builtin goes by another name: X < Y runs $less_than/2. */
    static final HashMap<String, String> RENAMED = new HashMap<String, String>();
    static {
        // Pairs of goal name and builtin name; the loop reads two at a time, so the array must
        // stay of even length.
        String[] r = {"=", "$unify", "\\=", "$not_unifiable", "==", "$equality_of_term",
            "\\==", "$inequality_of_term", "@<", "$before", "@>", "$after", "@=<", "$not_after",
            "@>=", "$not_before", "=..", "$univ", "=:=", "$arith_equal", "=\\=", "$arith_not_equal",
            "<", "$less_than", "=<", "$less_or_equal", ">", "$greater_than", ">=", "$greater_or_equal"};
        for (int i = 0; i < r.length; i += 2)
            RENAMED.put(r[i], r[i + 1]);
    }

    public PRED_$meta_call_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term goal = arg4.dereference();
        // A closure runs directly with the continuation, without lookup or tracing.
        if (goal instanceof ClosureTerm)
            return ((ClosureTerm) goal).call(cont);
        // A list cell [H|T] is the goal '.'(H, T) with two arguments; an atom has none.
        Term[] args = goal.isStructure() ? ((StructureTerm) goal).args()
            : goal.isList() ? new Term[] {((ListTerm) goal).car(), ((ListTerm) goal).cdr()} : new Term[0];
        String name = goal.isStructure() ? ((StructureTerm) goal).functor().name()
            : goal.isList() ? "." : ((SymbolTerm) goal).name();
        Term indicator = new StructureTerm(PRED_$clause_internal_5.SLASH,
                                           new Term[] {SymbolTerm.intern(name), new IntegerTerm(args.length)});
        boolean traced = PRED_trace_0.traced(indicator);
        // When traced, success passes through the Exit port before the caller's continuation.
        Operation next = traced ? new PRED_trace_0.Port("Exit", arg2, goal, cont) : cont;
        // The package's own predicate comes before a builtin of the same name and arity.
        Operation p = Query.predicate(((SymbolTerm) arg3.dereference()).name(), name, args, next);
        if (p == null)
            p = Query.predicate(Query.BUILTIN, args.length == 2 ? RENAMED.getOrDefault(name, name) : name, args, next);
        if (p == null) {
            // A name and arity with no dynamic clauses in the package is an existence error, not a
            // failure.
            if (!PRED_$new_internal_database_1.table(arg3).containsKey(indicator))
                throw Query.existenceError(name, args.length);
            engine.setB0();
            // A depth that is not an integer starts the body's goals at depth 1.
            Term depth = arg2.dereference();
            Term body = new VariableTerm(engine);
            // A cut in the body cuts back to the height before the alternative clauses, which is one
            // more where the choice point of the Fail port is pushed first.
            p = new PRED_$clause_internal_5(arg3, indicator, goal,
                new StructureTerm(PRED_$clause_internal_5.NECK, new Term[] {goal, body}), new VariableTerm(engine),
                new PRED_$meta_call_5(body, arg3, new IntegerTerm(traced ? engine.B0 + 1 : engine.B0),
                    new IntegerTerm(depth.isInteger() ? ((IntegerTerm) depth).intValue() + 1 : 1), arg1, next));
        }
        if (!traced)
            return p;
        // The Call port prints at once; the Fail port is only reached by backtracking after every
        // clause of p has failed.
        new PRED_trace_0.Port("Call", arg2, goal, null).print();
        return engine.jtry0(p, new PRED_trace_0.Port("Fail", arg2, goal, null));
    }
}
