package com.googlecode.valnovik.compiler.pl2am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import org.junit.Test;

public class ClauseCompileTest {
    final Prolog engine = new Prolog();
    final Term x = new VariableTerm(engine), xs = new VariableTerm(engine), l = new VariableTerm(engine),
        ys = new VariableTerm(engine), info = new VariableTerm(engine);

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term list(Term... xs) {
        Term r = s("[]");
        for (int k = xs.length - 1; k >= 0; k--)
            r = new ListTerm(xs[k], r);
        return r;
    }

    /** The code of compile_clause for the clause, then its counters of a and p registers. */
    String compile(Term clause) {
        Term vars = new VariableTerm(engine), code = new VariableTerm(engine);
        Query q = new Query(engine, "com.googlecode.valnovik.compiler.pl2am", "compile_clause", clause,
            list(new IntegerTerm(1), s("[]"), s("[]")), info, vars, code, s("[]"));
        assertTrue(q.next());
        Term v = vars.dereference();
        // The first two elements of vars are the next free a and p register numbers. "7 1" means
        // a(1)..a(6) are used and no p register is.
        return code.dereference() + " " + ((ListTerm) v).car() + " " + ((ListTerm) ((ListTerm) v).cdr().dereference()).car();
    }

    @Test
    public void headIsMatchedAndLastCallExecuted() {
        // app([X|Xs], L, [X|Ys]) :- app(Xs, L, Ys): arguments in a(1)..a(3), temporaries from a(4).
        Term clause = s(":-", s("app", new ListTerm(x, xs), l, new ListTerm(x, ys)), s("app", xs, l, ys));
        // The second X is matched with unify_val against a(4). Xs and Ys go to a(5) and a(6).
        assertEquals("[get_list(a(1)),unify_var(a(4)),unify_var(a(5)),get_list(a(3)),unify_val(a(4)),"
            + "unify_var(a(6)),execute(app(a(5),a(2),a(6),cont))] 7 1", compile(clause));
    }

    @Test
    public void cutAfterCallCutsToLevelTakenAtEntry() {
        // p(X) :- q(X), !, r(X): the level is kept in a register before the calls, and the cut,
        // run after q, gets it as argument; r continues with cont, the cut with r.
        Term clause = s(":-", s("p", x), s(",", s("q", x), s(",", s("!"), s("r", x))));
        // Continuations are built innermost first: r goes in p(1), then the cut goes in p(2)
        // continuing to p(1). "3 3" counts a(2), p(1) and p(2).
        assertEquals("[get_level(a(2)),put_cont(r(a(1),cont),p(1)),put_cont('$cut'(a(2),p(1)),p(2)),"
            + "execute(q(a(1),p(2)))] 3 3", compile(clause));
    }

    @Test
    public void constantIsDeclaredOnceInAStaticRegister() {
        // p(a, a) :- q(a): one declaration, put_con(a, s(1)), serves the head and the call.
        assertEquals("[get_con(a,s(1),a(1)),get_con(a,s(1),a(2)),execute(q(s(1),cont))] 3 1",
            compile(s(":-", s("p", s("a"), s("a")), s("q", s("a")))));
        // info holds the next s register 2, the constant a with its register, and the
        // declarations, with a declared only once.
        assertEquals("[2,[[:(a,con),s(1),yes]],[put_con(a,s(1))]]", info.dereference().toString());
    }

    @Test
    public void lastCallOfItselfBecomesAJumpToTheTopWithRc() {
        // With pl2am_flag(rc), app's last call sets the engine's registers and jumps back.
        Term flag = s(":", s("com.googlecode.valnovik.compiler.pl2am"), s("pl2am_flag", s("rc")));
        // The flag is asserted into the pl2am module. finally removes it, along with any
        // pl2am_flag(rc(_, _)) facts, even when the assertion fails.
        assertTrue(new Query(engine, "user", "assert", flag).next());
        try {
            Term clause = s(":-", s("app", new ListTerm(x, xs), l, new ListTerm(x, ys)), s("app", xs, l, ys));
            // The new arguments are copied into ea(1)..ea(3) and econt before the jump, since the
            // top reads the engine's registers.
            assertTrue(compile(clause).endsWith("unify_var(a(6)),set(a(5),ea(1)),set(a(2),ea(2)),set(a(6),ea(3)),"
                + "set(cont,econt),goto(+(/(app,3),top))] 7 1"));
        } finally {
            new Query(engine, "user", "retract", flag).next();
            new Query(engine, "user", "retractall", s(":", s("com.googlecode.valnovik.compiler.pl2am"),
                s("pl2am_flag", s("rc", new VariableTerm(engine), new VariableTerm(engine))))).next();
        }
    }

    @Test
    public void clausesOfAPredicateAreLabelledAfterItsEntryAndTop() {
        // p(a). p(b).: the entry hands its argument to the engine and jumps to the top, which
        // switches on it; clause N is labelled p/1+N and reads the engine's registers.
        Term code = new VariableTerm(engine);
        assertTrue(new Query(engine, "com.googlecode.valnovik.compiler.pl2am", "compile_pred",
            list(s("p", s("a")), s("p", s("b"))), s("/", s("p"), new IntegerTerm(1)), code, s("[]")).next());
        String c = code.dereference().toString();
        // Constants are declared first. Then the entry hands off to the top, which does setB0
        // before switching.
        assertTrue(c, c.contains("[put_con(a,s(1)),put_con(b,s(2))],:(/(p,1),[]),set(arg(1),ea(1)),set(cont,econt),"
            + "goto(+(/(p,1),top)),:(+(/(p,1),top),[]),setB0,switch_on_term("));
        assertTrue(c, c.contains(":(+(/(p,1),2),[]),comment(p(b)),[decl_term_vars([a(1)])],nop,set(ea(1),a(1)),"
            + "set(econt,cont),get_con(b,s(2),a(1)),proceed]"));
    }
}
