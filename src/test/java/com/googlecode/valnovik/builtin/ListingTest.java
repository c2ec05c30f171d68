/*
 * Tests listing/1 output, clauses stored in and run from packages, system_predicate/1 and
 * variant/2. Goals are run directly by name in package user, not through call/1. Output is
 * captured by swapping System.out around the goal. None of the predicates defined here are
 * abolished afterwards.
 */
package com.googlecode.valnovik.builtin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ListingTest {
    final Prolog engine = new Prolog();

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term i(int n) {
        return new IntegerTerm(n);
    }

    Term v() {
        return new VariableTerm(engine);
    }

    /**
     * The arguments become the goal's arguments directly; for example, run("assert", t) runs
     * assert(t).
     */
    boolean run(String name, Term... args) {
        return new Query(engine, "user", name, args).next();
    }

    /** What the goal writes on standard output; it must succeed. */
    String output(String name, Term... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(bytes, true));
            assertTrue(run(name, args));
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void listsEachClauseAsSource() {
        Term x = v();
        // The body is X > 1, ((X < 5 -> true) ; fail).
        Term body = s(",", s(">", x, i(1)), s(";", s("->", s("<", x, i(5)), s("true")), s("fail")));
        assertTrue(run("assert", s(":-", s("lp", x), body)));
        assertTrue(run("assert", s("lp", i(0))));
        // Variables print as A, B, ...; body goals are indented eight spaces and each nested
        // control construct four more; clauses appear in assert order.
        assertEquals("lp(A) :-\n"
            + "        A>1,\n"
            + "        (\n"
            + "            (\n"
            + "                A<5\n"
            + "            ->\n"
            + "                true\n"
            + "            )\n"
            + "        ;\n"
            + "            fail\n"
            + "        ).\n"
            + "lp(0).\n", output("listing", s("/", s("lp"), i(1))));
    }

    @Test
    public void listingAnUnknownPredicatePrintsNothing() {
        // An unknown predicate prints nothing and raises no error.
        assertEquals("", output("listing", s("/", s("nosuch"), i(3))));
    }

    @Test
    public void aNameListsEveryArityOfIt() {
        assertTrue(run("assert", s("la", i(1))));
        assertTrue(run("assert", s("la", s("a"), s("b"))));
        assertTrue(run("assert", s("laa", i(2))));
        // A bare name lists la/1 and la/2 but not laa/1, since the whole name must match.
        assertEquals("la(1).\nla(a,b).\n", output("listing", s("la")));
    }

    @Test
    public void clauseOfAPackageRunsThere() {
        Term x = v();
        Term y = v();
        // The rule r(X) :- s(X) is stored in lm, and its body goal s is resolved in lm too, which
        // binds y to 1.
        assertTrue(run("assert", s(":", s("lm"), s(":-", s("r", x), s("s", x)))));
        assertTrue(run("assert", s(":", s("lm"), s("s", i(1)))));
        assertTrue(run("call", s(":", s("lm"), s("r", y))));
        assertEquals(i(1), y.dereference());
        // Both head and body goals are printed qualified with the clause's package.
        assertEquals("lm:r(A) :-\n        lm:s(A).\n", output("listing", s(":", s("lm"), s("/", s("r"), i(1)))));
    }

    @Test
    public void bodyOfAPackageClauseIsQualifiedAsItsGoalsNeed() {
        Term x = v();
        Term g = v();
        // The body is write(X), (other:q(X) ; G, !), with G unbound.
        Term body = s(",", s("write", x), s(";", s(":", s("other"), s("q", x)), s(",", g, s("!"))));
        assertTrue(run("assert", s(":", s("lm2"), s(":-", s("t", x, g), body))));
        Term stored = v();
        assertTrue(run("clause", s(":", s("lm2"), s("t", v(), v())), stored));
        // As stored, the goal under other is wrapped in other once more, and the variable goal
        // becomes call(lm2:G) so that it runs in lm2; write/1 is kept as written.
        assertEquals("','(write(_),;(:(other,:(other,q(_))),','(call(:(lm2,_)),!)))",
            stored.dereference().toString().replaceAll("_G[0-9]+", "_"));
    }

    @Test
    public void systemPredicates() {
        assertTrue(run("system_predicate", s("write", v())));
        assertFalse(run("system_predicate", s("nosuch")));
        Term g = v();
        Query q = new Query(engine, "user", "system_predicate", g);
        int n = 0;
        while (q.next())
            n++;
        // One solution per system predicate, so adding or removing a builtin changes this count.
        assertEquals(123, n);
    }

    @Test
    public void variantsRenameVariablesOneToOne() {
        Term a = v();
        Term b = v();
        Term c = v();
        // f(A,B) and f(C,_) differ only in variable names. Mapping A and B onto the single C is
        // rejected, and so is the reverse direction.
        assertTrue(run("variant", s("f", a, b), s("f", c, v())));
        assertFalse(run("variant", s("f", a, b), s("f", c, c)));
        assertFalse(run("variant", s("f", c, c), s("f", a, b)));
        assertTrue(run("variant", s("g", a, s("h", a), s("[]")), s("g", b, s("h", b), s("[]"))));
        // A variable is never a variant of an atom.
        assertFalse(run("variant", s("g", a), s("g", s("x"))));
    }
}
