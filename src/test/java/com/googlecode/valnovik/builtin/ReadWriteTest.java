/*
 * Tests term reading and writing, character input, operator definitions, write options and
 * grammar-rule expansion, with goals run in Query.BUILTIN. Text reaches the reader through
 * temporary files opened with open/3. The dereferenced stream term is then passed to later read/2
 * and get_char/2 calls. Fresh variables print as _G followed by digits, so tests replace those
 * names with _ before comparing text.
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
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class ReadWriteTest {
    final Prolog engine = new Prolog();

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    /**
     * Many callers ignore the result; errors still reach them as BuiltinException.
     */
    boolean run(String name, Term... args) {
        return new Query(engine, Query.BUILTIN, name, args).next();
    }

    /**
     * The text is written as UTF-8 to a temporary file that is deleted when the JVM exits.
     */
    Term open(String text) throws IOException {
        File f = File.createTempFile("read", ".pl");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        VariableTerm stream = new VariableTerm(engine);
        run("open", s(f.getPath()), s("read"), stream);
        return stream.dereference();
    }

    /**
     * Returns the next term on the stream, or end_of_file once it is exhausted.
     */
    Term read(Term stream) {
        VariableTerm t = new VariableTerm(engine);
        run("read", stream, t);
        return t.dereference();
    }

    @Test
    public void writtenTermsReadBack() throws IOException {
        String text = "[(a:-b,c;d->e), f((a,b)), - -a, 1- -1, - (1), -1, 'it''s', \"\\n\", \"\\033\\[\", 0'a, 0x1F, 1.5e3, {a}, [a|b], "
            + "\\+a=b, X is 2*(3+4) mod 5, p(X, _, X), (a-b)-c, a-(b-c), 2**3, (a:-b), \\+ (a,b), '|'(a,b), '.'].";
        File f = File.createTempFile("write", ".am");
        f.deleteOnExit();
        VariableTerm out = new VariableTerm(engine);
        Term first = read(open(text));
        run("open", s(f.getPath()), s("write"), out);
        run("writeq", out, first);
        run("write", out, s("."));
        run("nl", out);
        run("close", out);
        String written = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        // writeq quotes where needed. Double-quoted text reads as a list of codes, 0'a as 97, 0x1F
        // as 31 and 1.5e3 as 1500.0. The left-associative (a-b)-c loses its parentheses while
        // a-(b-c) keeps them.
        assertEquals("[(a:-b,c;d->e),f((a,b)),- -a,1- -1,-(1),-1,'it\\'s',[10],[27,91],97,31,1500.0,{a},[a|b],"
            + "\\+a=b,_ is 2*(3+4) mod 5,p(_,_,_),a-b-c,a-(b-c),2**3,(a:-b),\\+ (a,b),'|'(a,b),'.'].\n", written.replaceAll("_G[0-9]+", "_"));
        // Round trip: reading the written text gives back the same term.
        assertEquals(first.toString().replaceAll("_G[0-9]+", "_"),
            read(open(written)).toString().replaceAll("_G[0-9]+", "_"));
    }

    @Test
    public void syntaxErrorGivesItsPlaceAndReadingGoesOn() throws IOException {
        Term stream = open("foo(.\n\nf(a b).\nbar.\n");
        for (String place : new String[] {"before(.),line(1)", "before('b).'),line(3)"}) {
            try {
                read(stream);
                fail();
            } catch (BuiltinException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith("syntax_error("));
                assertTrue(e.getMessage(), e.getMessage().endsWith(place + ")"));
            }
        }
        // Reading resumes after each bad clause, so the valid bar and then end_of_file still
        // follow.
        assertEquals(s("bar"), read(stream));
        assertEquals(s("end_of_file"), read(stream));
    }

    @Test
    public void getCharGivesCharactersThenEndOfFile() throws IOException {
        Term stream = open("a");
        VariableTerm c = new VariableTerm(engine);
        assertTrue(run("get_char", stream, c));
        assertEquals(s("a"), c.dereference());
        // At end of stream get_char/2 unifies end_of_file.
        assertTrue(run("get_char", stream, s("end_of_file")));
        try {
            // An integer is not a character, which raises type_error(in_character,1).
            run("get_char", stream, new IntegerTerm(1));
            fail();
        } catch (BuiltinException e) {
            assertEquals("type_error(in_character,1)", e.getMessage());
        }
    }

    @Test
    public void opDefinesAndRemovesOperators() {
        VariableTerm p = new VariableTerm(engine);
        VariableTerm t = new VariableTerm(engine);
        // A list of names defines each of them.
        assertTrue(run("op", new IntegerTerm(200), s("xfy"), new ListTerm(s("aa"), s("[]"))));
        assertTrue(run("current_op", p, t, s("aa")));
        assertEquals("200 xfy", p.dereference() + " " + t.dereference());
        // Priority 0 removes the operator.
        run("op", new IntegerTerm(0), s("xfy"), s("aa"));
        assertFalse(run("current_op", new VariableTerm(engine), new VariableTerm(engine), s("aa")));
        try {
            // yfy is not a valid specifier, which raises a domain_error.
            run("op", new IntegerTerm(200), s("yfy"), s("aa"));
            fail();
        } catch (BuiltinException e) {
            assertEquals("domain_error(operator_specifier,yfy)", e.getMessage());
        }
    }

    @Test
    public void ignoreOpsWritesOperatorsInCanonicalForm() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run("write_term", s("user_output"), s("-", s("+", new IntegerTerm(1), new IntegerTerm(2))),
                PRED_write_2.options("ignore_ops"));
        } finally {
            System.setOut(stdout);
        }
        assertEquals("-(+(1,2))", bytes.toString());
    }

    @Test
    public void grammarRulesExpandToClausesAndOtherTermsStay() throws IOException {
        // Each element is Rule - Expected. The string "c" in a body becomes the code list [99|S],
        // and a non-grammar term is expected back unchanged.
        Term pairs = read(open("[(a --> [x], b(1), \"c\") - (a(S0, S) :- S0 = [x|S1], b(1, S1, S2), S2 = [99|S]),"
            + " (a --> {g}, !, []) - (a(S0, S) :- (g, S0 = S1), (!, S1 = S2), S2 = S),"
            + " (a --> (b -> c ; d | e)) - (a(S0, S) :- (b(S0, S1) -> c(S1, S) ; d(S0, S) ; e(S0, S))),"
            + " (a --> \\+ [x]) - (a(S0, S) :- \\+ S0 = [x|_], S0 = S), foo(x) - foo(x), (a :- b) - (a :- b)]."));
        int n = 0;
        // Walks the list until its tail is no longer a list cell.
        for (Term l = pairs; l.isList(); l = ((ListTerm) l).cdr().dereference(), n++) {
            Term[] pair = ((StructureTerm) ((ListTerm) l).car().dereference()).args();
            VariableTerm t = new VariableTerm(engine);
            assertTrue(run("expand_term", pair[0], t));
            // variant/2 compares the two up to renaming of variables, since expansion makes fresh
            // ones.
            assertTrue(pair[1].toString(), run("variant", t, pair[1]));
        }
        // Six pairs, so no element was skipped.
        assertEquals(6, n);
    }
}
