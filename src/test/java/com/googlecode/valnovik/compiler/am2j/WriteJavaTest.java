/*
 * Checks the Java source text that write_java emits for single compiler instructions, capturing
 * what it prints to user_output through System.out. Instructions are built as terms with s and i
 * and written in order, and the combined text is compared with fixed declarations.
 */
package com.googlecode.valnovik.compiler.am2j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.junit.Test;

public class WriteJavaTest {
    final Prolog engine = new Prolog();

    static Term s(String name, Term... args) {
        // With no arguments it gives the atom itself rather than a zero-arity structure.
        return args.length == 0 ? SymbolTerm.intern(name) : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term i(long n) {
        return new IntegerTerm(n);
    }

    /** The Java that write_java/2 writes for the instructions, in order. */
    String java(Term... instructions) {
        // System.out is replaced with an autoflushing buffer for all the instructions and restored
        // in finally, even if an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(bytes, true));
            for (Term t : instructions)
                assertTrue(new Query(engine, "com.googlecode.valnovik.compiler.am2j", "write_java", t,
                    SymbolTerm.intern("user_output")).next());
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void integerPastAnIntLiteralIsABigInteger() {
        // -123456789012345678901 is outside the int range, so it is written as a BigInteger built
        // from its decimal string. Integer.MAX_VALUE, 2147483647, still fits and is written as a
        // plain literal. The register si(N) gives the field name siN.
        assertEquals("    static final IntegerTerm si1 = new IntegerTerm(new java.math.BigInteger(\"-123456789012345678901\"));\n"
            + "    static final IntegerTerm si2 = new IntegerTerm(2147483647);\n",
            java(s("put_int", new IntegerTerm(new BigInteger("-123456789012345678901")), s("si", i(1))),
                s("put_int", i(Integer.MAX_VALUE), s("si", i(2)))));
    }

    @Test
    public void hashOnIntegersIsDeclaredInTheClassOfItsSwitch() {
        Term pred = s("/", s("f"), i(1));
        // The two keys, 1 and 2, lead to labels f/1+1 and f/1+2, which become the classes
        // PRED_f_1_1 and PRED_f_1_2.
        Term hash = new ListTerm(s(":", i(1), s("+", pred, i(1))),
            new ListTerm(s(":", i(2), s("+", pred, i(2))), s("[]")));
        String java = java(s("switch_on_hash", s("int"), i(2), s("fail"), hash),
            s("put_hash", i(1), s("+", pred, i(1)), s("int")), s("put_hash", i(2), s("+", pred, i(2)), s("int")));
        // switch_on_hash writes a return and closes the method. It then declares the table field,
        // named after its tag, with room for its 2 entries. Each put_hash adds one put to the
        // static block that follows, and fail is written as Failure.FAIL_0.
        assertEquals("        return engine.switch_on_hash(Int, Failure.FAIL_0);\n    }\n\n"
            + "    static final java.util.HashMap<Term, Operation> Int = new java.util.HashMap<Term, Operation>(2);\n"
            + "    static {\n"
            + "        Int.put(new IntegerTerm(1), new PRED_f_1_1());\n"
            + "        Int.put(new IntegerTerm(2), new PRED_f_1_2());\n", java);
    }
}
