/*
 * JUnit tests that run builtins through call/1 in the package user on one engine, and check
 * results by the printed form of bound variables. They cover is/2 evaluation, the goal recorded in
 * an error, arithmetic and standard-order comparisons, sharing in copy_term, arg/3 on structures
 * and list cells, the occurs check and number_codes.
 */
package com.googlecode.valnovik.builtin;

import static com.googlecode.valnovik.builtin.CallTest.i;
import static com.googlecode.valnovik.builtin.CallTest.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.DoubleTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import org.junit.Test;

public class ArithmeticBuiltinsTest {
    final Prolog engine = new Prolog();
    final VariableTerm x = new VariableTerm(engine);
    final VariableTerm y = new VariableTerm(engine);

    boolean call(Term goal) {
        return new Query(engine, "user", "call", goal).next();
    }

    String value(Term expression) {
        VariableTerm r = new VariableTerm(engine);
        assertTrue(call(s("is", r, expression)));
        return r.toString();
    }

    @Test
    public void isEvaluates() {
        // mod takes the divisor's sign and div floors: 7 mod -2 is -1, and 7 div -2 is -4 because
        // -3.5 rounds down.
        assertEquals("-1", value(s("mod", i(7), i(-2))));
        assertEquals("-4", value(s("div", i(7), i(-2))));
        assertEquals("6", value(s("gcd", i(12), i(18))));
        assertEquals("-2.0", value(s("copysign", i(2), new DoubleTerm(-0.0))));
        assertEquals("8", value(s("^", i(2), i(3))));
        // the builtins that compiled code calls for each operation
        assertTrue(call(s("$int_quotient", i(-7), i(2), x)));
        assertEquals("-3", x.toString());
        assertTrue(call(s("$sqrt", i(4), y)));
        assertEquals("2.0", y.toString());
    }

    @Test
    public void instantiationErrorNamesTheGoal() {
        try {
            // y is unbound, so evaluating y+1 raises instantiation_error, and the error's goal
            // must be the is/2 predicate that raised it.
            call(s("is", x, s("+", y, i(1))));
        } catch (BuiltinException e) {
            assertEquals("instantiation_error", e.term.toString());
            assertTrue(e.goal instanceof PRED_is_2);
            return;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void comparisonsBySourceName() {
        assertTrue(call(s("<", i(1), s("+", i(1), i(1)))));
        assertFalse(call(s("=<", i(2), i(1))));
        // >= compares by value, so 2 >= 2.0 holds.
        assertTrue(call(s(">=", i(2), new DoubleTerm(2.0))));
        assertTrue(call(s("=\\=", i(1), i(2))));
        assertTrue(call(s(">", i(3), i(2))));
        assertTrue(call(s("\\==", x, y)));
        assertTrue(call(s("=..", x, new ListTerm(s("f"), new ListTerm(i(1), s("[]"))))));
        assertEquals("f(1)", x.toString());
        // \= leaves no binding behind, either way
        assertTrue(call(s("\\=", s("f", y, s("b")), s("f", s("a"), s("c")))));
        // y would unify with a, so \= fails, and y must still be unbound afterwards.
        assertFalse(call(s("\\=", y, s("a"))));
        assertTrue(y.isVariable());
    }

    @Test
    public void standardOrder() {
        // Variables come first, then numbers with 1.0 before 1, then atoms alphabetically, then
        // compounds by arity, then name. The list cell '.'(1,[]) has arity 2 and falls between
        // z(1) and f(1,2).
        Term[] ascending = {y, new DoubleTerm(1.0), i(1), i(2), s("a"), s("b"), s("z", i(1)),
            new ListTerm(i(1), s("[]")), s("f", i(1), i(2)), s("g", i(1), i(1))};
        for (int k = 1; k < ascending.length; k++) {
            assertTrue(call(s("@<", ascending[k - 1], ascending[k])));
            assertFalse(call(s("@>=", ascending[k - 1], ascending[k])));
        }
        assertTrue(call(s("@=<", s("f", x), s("f", x))));
        assertFalse(call(s("@>", s("f", x), s("f", x))));
    }

    @Test
    public void copyTermRenamesButKeepsSharing() {
        VariableTerm c = new VariableTerm(engine);
        assertTrue(call(s("copy_term", s("f", x, x, y), c)));
        Term[] a = ((StructureTerm) c.dereference()).args();
        assertTrue(a[0].dereference().isVariable());
        assertNotSame(x, a[0].dereference());
        // The copy has one fresh variable in both places that held x, and a different one where y
        // was.
        assertSame(a[0].dereference(), a[1].dereference());
        assertNotSame(a[0].dereference(), a[2].dereference());
    }

    @Test
    public void argAndOccursCheck() {
        assertTrue(call(s("arg", i(2), s("f", s("a"), s("b")), x)));
        assertEquals("b", x.toString());
        // arg/3 treats a list cell as a term with two arguments, so the second is the tail t.
        assertTrue(call(s("arg", i(2), new ListTerm(s("h"), s("t")), y)));
        assertEquals("t", y.toString());
        assertFalse(call(s("arg", i(3), s("f", s("a"), s("b")), new VariableTerm(engine))));
        VariableTerm z = new VariableTerm(engine);
        // z = f(z) would make a cyclic term, so the occurs check fails it.
        assertFalse(call(s("unify_with_occurs_check", z, s("f", z))));
        assertTrue(call(s("unify_with_occurs_check", s("g", z, z), s("g", s("f", x), s("f", s("b"))))));
    }

    @Test
    public void numberCodesReadsTheCodesToTheirEnd() {
        Term codes = s("[]");
        // Builds the list of the character codes of -3.5, back to front, ending in [].
        for (int k = 3; k >= 0; k--)
            codes = new ListTerm(i("-3.5".charAt(k)), codes);
        assertTrue(call(s("number_codes", x, codes)));
        assertEquals("-3.5", x.toString());
    }
}
