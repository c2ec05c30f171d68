/*
 * Runs goals through call/1 on a fresh engine and checks control constructs, cut scoping,
 * package-qualified goals, error terms and the trace/notrace switches. Each test builds goal terms
 * with s and i. It runs them as a Query and reads the bindings by printing the shared variables x
 * and y after each solution. JUnit 4 makes a new instance for every test method, so the engine and
 * variables start fresh each time. The static trace flags do not, which is why the trace test
 * resets them by hand.
 */
package com.googlecode.valnovik.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CallTest {
    final Prolog engine = new Prolog();
    final VariableTerm x = new VariableTerm(engine);
    final VariableTerm y = new VariableTerm(engine);

    /**
     * With no arguments this gives the interned atom; otherwise it gives a compound whose functor
     * is the name interned with the argument count. For example, s("=", x, i(1)) is =(X,1).
     */
    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term i(int n) {
        return new IntegerTerm(n);
    }

    /**
     * Each next() on the returned query yields one more solution of call(Goal) in package user and
     * returns false once none are left.
     */
    Query call(Term goal) {
        return new Query(engine, "user", "call", goal);
    }

    /**
     * Asks only for the first solution. Any outcome without a BuiltinException, success or
     * failure, fails the test.
     */
    String error(Term goal) {
        try {
            call(goal).next();
        } catch (BuiltinException e) {
            return e.term.toString();
        }
        fail("no error");
        return null;
    }

    @Test
    public void disjunctionGivesEachBranch() {
        // The second next() backtracks into the right branch, which rebinds x from 1 to 2.
        Query q = call(s(";", s("=", x, i(1)), s("=", x, i(2))));
        assertTrue(q.next());
        assertEquals("1", x.toString());
        assertTrue(q.next());
        assertEquals("2", x.toString());
        assertFalse(q.next());
    }

    @Test
    public void ifThenElse() {
        // The condition X = 1 succeeds, so only the then-branch runs and y is bound to a.
        assertTrue(call(s(";", s("->", s("=", x, i(1)), s("=", y, s("a"))), s("=", y, s("b")))).next());
        assertEquals("a", y.toString());
        VariableTerm z = new VariableTerm(engine);
        // With fail as the condition the else-branch runs; the if-then-else leaves no further
        // solution behind.
        Query q = call(s(";", s("->", s("fail"), s("=", z, s("a"))), s("=", z, s("b"))));
        assertTrue(q.next());
        assertEquals("b", z.toString());
        assertFalse(q.next());
    }

    @Test
    public void negation() {
        assertTrue(call(s("\\+", s("fail"))).next());
        assertFalse(call(s("\\+", s("true"))).next());
    }

    @Test
    public void cutIsLocalToCall() {
        // (call(((X = 1 ; X = 2), !)) ; X = 3): the cut removes X = 2 only.
        Term inner = s("call", s(",", s(";", s("=", x, i(1)), s("=", x, i(2))), s("!")));
        Query q = call(s(";", inner, s("=", x, i(3))));
        assertTrue(q.next());
        assertEquals("1", x.toString());
        // The cut pruned X = 2 only inside call/1, so backtracking still reaches the outer
        // alternative X = 3.
        assertTrue(q.next());
        assertEquals("3", x.toString());
        assertFalse(q.next());
    }

    @Test
    public void cutInConditionDoesNotCutTheCaller() {
        // The cut commits only the condition; the then-branch binds X to 1 and the else X = 2 is
        // never tried.
        Query q = call(s(";", s("->", s("!"), s("=", x, i(1))), s("=", x, i(2))));
        assertTrue(q.next());
        assertEquals("1", x.toString());
        assertFalse(q.next());
    }

    @Test
    public void qualifiedGoalRunsThatPackage() {
        Term list = new ListTerm(s("a"), new ListTerm(s("b"), SymbolTerm.intern("[]")));
        VariableTerm out = new VariableTerm(engine);
        // ':'(Package, Goal) runs flatten_code/3 from the compiler package; given [a,b] and [] it
        // yields [a,b].
        Term goal = s(":", s("com.googlecode.valnovik.compiler.pl2am"), s("flatten_code", list, out, SymbolTerm.intern("[]")));
        assertTrue(call(goal).next());
        assertEquals("[a,b]", out.toString());
    }

    @Test
    public void errors() {
        // An integer is not callable; the culprit is reported qualified as user:1, as argument 1
        // of call/1.
        assertEquals("type_error(call(:(user,1)),1,callable,:(user,1))", error(i(1)));
        assertTrue(error(x).startsWith("instantiation_error(call("));
        assertEquals("existence_error(procedure,/(nosuch,0))", error(s("nosuch")));
        // An unbound package in ':' gives an instantiation error before the goal is looked up.
        assertTrue(error(s(":", x, s("true"))).startsWith("instantiation_error("));
    }

    @Test
    public void illargGivesADomainErrorForAValueOfTheType() {
        // A domain(Type, Name) descriptor: a value of the right type gets a domain_error, while a
        // value of another type gets a type_error against the type.
        Term domain = s("domain", s("atom"), s("colour"));
        assertEquals("domain_error(paint(x),1,colour,x)", error(s("illarg", domain, s("paint", s("x")), i(1))));
        assertEquals("type_error(paint(2),1,atom,2)", error(s("illarg", domain, s("paint", i(2)), i(1))));
    }

    @Test
    public void traceShowsCallAndExit() {
        // Taken before x is bound, because the Call line prints the still-unbound variable.
        String var = x.toString();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The autoflush stream on a byte buffer captures everything the tracer prints.
        System.setOut(new PrintStream(printed, true));
        try {
            assertTrue(call(s("trace")).next());
            assertTrue(call(s("=", x, i(1))).next());
            // A failing goal prints its Call and Fail ports but no Exit.
            assertFalse(call(s("fail")).next());
            assertTrue(call(s("notrace")).next());
            assertTrue(call(s("=", y, i(2))).next());
        } finally {
            System.setOut(out);
            // The flags are static; left on, they would make later tests in the same JVM print
            // trace lines.
            PRED_trace_0.tracing = PRED_trace_0.debugging = false;
        }
        // Every goal shows depth (1) because each one is a separate top-level query; nothing is
        // printed after notrace.
        assertEquals(" Call: (1) =(" + var + ",1)\n Exit: (1) =(1,1)\n Call: (1) fail\n Fail: (1) fail\n",
                     printed.toString());
    }
}
