/*
 * Checks the am2j pass's name and text encodings by running its predicates through Query on a
 * fresh engine and comparing the results with fixed strings. Terms are built in Java with s and
 * codes. Results that come back as code lists are read with text. One test captures System.out to
 * see what a predicate writes.
 */
package com.googlecode.valnovik.compiler.am2j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import java.math.BigInteger;

import org.junit.Test;

public class EncodingTest {
    static final String AM2J = "com.googlecode.valnovik.compiler.am2j";
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    final Prolog engine = new Prolog();

    /**
     * Always wraps the arguments in a StructureTerm, even when there are none.
     */
    static Term s(String name, Term... args) {
        return new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    @Test
    public void classNameOfAnOddAtomIsTheOneTheRuntimeLooksUp() {
        String name = "odd.name-\u00e9 \u20ac";
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // System.out is swapped for an autoflushing buffer because write_class_name writes to
            // user_output, and this test reads that output back from the buffer; the finally
            // restores it even if the query throws.
            System.setOut(new PrintStream(bytes, true));
            // The label has the shape Name/Arity+Clause, here arity 2 and clause 1.
            Term label = s("+", s("/", SymbolTerm.intern(name), new IntegerTerm(2)), new IntegerTerm(1));
            assertTrue(new Query(engine, AM2J, "write_class_name", label, SymbolTerm.intern("user_output")).next());
        } finally {
            System.setOut(out);
        }
        // The characters '.', '-', 'é', space and '€' are each written as $ and four hex digits of
        // their code, for example '.' (0x2E) as $002E, while ASCII letters stay as they are; arity
        // and clause number follow, each after an underscore.
        assertEquals("PRED_odd$002Ename$002D$00E9$0020$20AC_2_1", bytes.toString());
        // Ties the compiler's output to the encoding that Query.encode gives, so the two build the
        // same class name from the same atom.
        assertEquals("PRED_" + Query.encode(name) + "_2_1", bytes.toString());
    }

    @Test
    public void constantsAreEscapedForJavaStringLiterals() {
        VariableTerm escaped = new VariableTerm(engine);
        assertTrue(new Query(engine, AM2J, "con_encoding", codes("a\"b\\c\nd'\t"), escaped).next());
        // Quote, backslash, newline, apostrophe and tab each gain a backslash escape, so the
        // result can sit inside a Java string literal.
        assertEquals("a\\\"b\\\\c\\nd\\'\\t", text(escaped));
    }

    @Test
    public void packageNamesBecomeDirectories() {
        VariableTerm path = new VariableTerm(engine);
        // The dots of the package become slashes, and the third argument, /x, is appended after
        // them.
        assertTrue(new Query(engine, AM2J, "package_encoding", codes("com.example.app"), path, codes("/x")).next());
        assertEquals("com/example/app/x", text(path));
    }

    @Test
    public void javaIntegerIsTheRangeOfAnIntLiteral() {
        assertTrue(new Query(engine, AM2J, "java_integer", new IntegerTerm(Integer.MIN_VALUE)).next());
        assertTrue(new Query(engine, AM2J, "java_integer", new IntegerTerm(Integer.MAX_VALUE)).next());
        // Integer.MAX_VALUE + 1L is 2147483648, one past the int range, and is rejected; so is
        // 10^30, which needs a BigInteger.
        assertFalse(new Query(engine, AM2J, "java_integer", new IntegerTerm(Integer.MAX_VALUE + 1L)).next());
        assertFalse(new Query(engine, AM2J, "java_integer", new IntegerTerm(BigInteger.TEN.pow(30))).next());
    }

    /**
     * Builds a Prolog list of character codes, consing from the last character backwards so the
     * list reads in string order; an empty string gives [].
     */
    static Term codes(String s) {
        Term l = NIL;
        for (int i = s.length() - 1; i >= 0; i--)
            l = new ListTerm(new IntegerTerm(s.charAt(i)), l);
        return l;
    }

    /**
     * Reads a code list back into a string, dereferencing each cell and each head because either
     * may be a bound variable; it stops at the first tail that is not a list cell.
     */
    static String text(Term codes) {
        StringBuilder sb = new StringBuilder();
        for (Term t = codes.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference())
            sb.append((char) ((IntegerTerm) ((ListTerm) t).car().dereference()).intValue());
        return sb.toString();
    }
}
