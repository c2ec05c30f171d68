/*
 * Checks the dynamic-database builtins (assert, asserta, assertz, clause, retract, retractall,
 * abolish, spy, nospy) by running goals through call/1 in package user. Solutions are gathered as
 * list text through findall/3, and errors as the text of the BuiltinException term. Every
 * predicate the tests define is listed in abolishTheTestPredicates, which runs around each test. A
 * new predicate name must be added there, or its clauses carry over into other tests.
 */
package com.googlecode.valnovik.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DatabaseTest {
    final Prolog engine = new Prolog();

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term i(int n) {
        return new IntegerTerm(n);
    }

    VariableTerm v() {
        return new VariableTerm(engine);
    }

    /**
     * True when the goal has at least one solution; later solutions are never asked for.
     */
    boolean run(Term goal) {
        return new Query(engine, "user", "call", goal).next();
    }

    /** All X of goal, in order, through findall/3. */
    String all(Term x, Term goal) {
        VariableTerm list = v();
        assertTrue(run(s("findall", x, goal, list)));
        return list.toString();
    }

    String error(Term goal) {
        try {
            run(goal);
        } catch (BuiltinException e) {
            return e.term.toString();
        }
        fail("no error");
        return null;
    }

    /** The database is global, so the predicates of these tests are removed before and after each. */
    @Before
    @After
    public void abolishTheTestPredicates() {
        // abolish/1 must succeed even when the predicate has no clauses, as it has on the first
        // run.
        for (String name : new String[] {"p", "q", "r", "c", "d", "u", "w", "sp", "other"})
            assertTrue(run(s("abolish", s("/", s(name), i(1)))));
        // Predicates stored under package m are removed with a package-qualified indicator.
        assertTrue(run(s("abolish", s(":", s("m"), s("/", s("k"), i(1))))));
    }

    @Test
    public void assertOrderAndRule() {
        VariableTerm x = v();
        // asserta puts p(0) before p(1), and assertz and assert both append, so the order is
        // [0,1,2].
        assertTrue(run(s(",", s("assert", s("p", i(1))), s(",", s("asserta", s("p", i(0))), s("assertz", s("p", i(2)))))));
        assertEquals("[0,1,2]", all(x, s("p", x)));
        VariableTerm y = v();
        // q(Y) :- p(Y), Y > 0 keeps only the p solutions above 0: [1,2].
        assertTrue(run(s("assert", s(":-", s("q", y), s(",", s("p", y), s(">", y, i(0)))))));
        assertEquals("[1,2]", all(x, s("q", x)));
        VariableTerm b = v();
        // The stored head variable is unified with x, so the returned body prints with x's own
        // name.
        assertTrue(run(s("clause", s("q", x), b)));
        assertEquals("','(p(" + x + "),>(" + x + ",0))", b.toString());
    }

    @Test
    public void cutInABodyCommitsOnlyThatCall() {
        VariableTerm x = v();
        VariableTerm y = v();
        assertTrue(run(s(",", s("assert", s("c", i(1))), s("assert", s("c", i(2))))));
        // The cut after c(Y) stops both the second c clause and the d(9) clause. The outer
        // disjunction still adds 3, which gives [1,3].
        assertTrue(run(s("assert", s(":-", s("d", y), s(",", s("c", y), s("!"))))));
        assertTrue(run(s("assert", s("d", i(9)))));
        assertEquals("[1,3]", all(x, s(";", s("d", x), s("=", x, i(3)))));
    }

    @Test
    public void retractRemovesOneAndRetractallAll() {
        VariableTerm x = v();
        for (int n = 1; n <= 3; n++)
            assertTrue(run(s("assertz", s("r", i(n % 2)))));
        // Only the first matching clause goes, which leaves r(0), r(1).
        assertTrue(run(s("retract", s("r", i(1)))));
        assertEquals("[0,1]", all(x, s("r", x)));
        assertTrue(run(s("retractall", s("r", v()))));
        assertEquals("[]", all(x, s("r", x)));
        // After retractall the predicate still exists, so calling it fails rather than raising an
        // existence error.
        assertFalse(run(s("r", x)));
    }

    @Test
    public void abolishMakesAnExistenceError() {
        assertTrue(run(s("assert", s("t", i(1)))));
        assertTrue(run(s("abolish", s("/", s("t"), i(1)))));
        // Unlike retractall, abolish removes the predicate itself, so a later call raises an
        // existence error.
        assertEquals("existence_error(procedure,/(t,1))", error(s("t", v())));
        // call/1 hands abolish/1 the indicator under the package of the goal.
        assertEquals("type_error(abolish(:(user,foo)),1,predicate_indicator,:(user,foo))", error(s("abolish", s("foo"))));
        assertTrue(error(s("abolish", v())).startsWith("instantiation_error(abolish("));
        // A non-integer arity is a type_error against integer; the culprit is the whole qualified
        // indicator.
        assertEquals("type_error(abolish(:(user,/(t,a))),1,integer,:(user,/(t,a)))",
                     error(s("abolish", s("/", s("t"), s("a")))));
    }

    @Test
    public void clausesAreCopiedInAndOut() {
        VariableTerm y = v();
        VariableTerm x = v();
        // The clause is stored as a copy, so binding Y to 5 afterwards leaves the stored u(_)
        // unbound. u(7) matches it and X stays unbound.
        assertTrue(run(s(",", s("assert", s("u", y)), s("=", y, i(5)))));
        assertTrue(run(s("u", i(7))));
        assertTrue(run(s("u", x)));
        assertTrue(x.dereference().isVariable());
    }

    @Test
    public void runningGoalsSeeTheClausesTheyStartedWith() {
        VariableTerm x = v();
        assertTrue(run(s(",", s("assert", s("w", i(1))), s("assert", s("w", i(2))))));
        // w(X) only sees the two clauses present when it began. Each of its two solutions adds
        // w(3) before failing, which gives [1,2,3,3].
        assertFalse(run(s(",", s("w", x), s(",", s("assertz", s("w", i(3))), s("fail")))));
        assertEquals("[1,2,3,3]", all(x, s("w", x)));
        // Backtracking into retract with fail removes every clause in turn.
        assertFalse(run(s(",", s("retract", s("w", x)), s("fail"))));
        assertEquals("[]", all(x, s("w", x)));
    }

    @Test
    public void packageQualifiedClauses() {
        VariableTerm x = v();
        VariableTerm y = v();
        assertTrue(run(s("assert", s(":", s("m"), s("k", i(1))))));
        // The qualified call finds k/1 in m, while the unqualified call in user does not.
        assertTrue(run(s(":", s("m"), s("k", x))));
        assertEquals("1", x.toString());
        assertEquals("existence_error(procedure,/(k,1))", error(s("k", v())));
        // clause/2 is called directly here rather than through call/1, with a qualified head.
        assertTrue(new Query(engine, "user", "clause", s(":", s("m"), s("k", v())), s("true")).next());
        // Goals under m: store into m and run there.
        VariableTerm list = v();
        assertTrue(run(s(":", s("m"), s(",", s("assertz", s("k", i(2))), s("findall", y, s("k", y), list)))));
        assertEquals("[1,2]", list.toString());
    }

    @Test
    public void spyPrintsOnlyTheSpiedPredicate() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            assertTrue(run(s(",", s("assert", s("sp", i(1))), s("assert", s("other", i(2))))));
            assertTrue(run(s("spy", s("/", s("sp"), i(1)))));
            // Only the spied sp/1 prints; other/1 runs silently.
            assertTrue(run(s(",", s("sp", v()), s("other", v()))));
            assertTrue(run(s("nospy", s("/", s("sp"), i(1)))));
            assertTrue(run(s("sp", v())));
        } finally {
            System.setOut(out);
            PRED_trace_0.tracing = PRED_trace_0.debugging = false;
        }
        assertEquals(" Call: (1) sp(" , printed.toString().substring(0, 14));
        // Two lines in all: those of the first sp call. Neither other/1 nor the sp call after
        // nospy adds any.
        assertEquals(2, printed.toString().split("\n").length);
    }
}
